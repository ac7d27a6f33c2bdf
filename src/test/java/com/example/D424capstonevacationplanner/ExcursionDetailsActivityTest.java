/*
 * Drives the excursion screen through Robolectric: a valid save stores the excursion and schedules
 * an alarm whose broadcast posts the alert, an excursion opened by id is edited in place and then
 * deleted, the date field opens a picker, and each rejected input shows its toast and leaves the
 * screen open. The save helper opens a new-excursion screen for a vacation and returns the toast,
 * so each validation case is one call.
 */
package com.example.D424capstonevacationplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.example.D424capstonevacationplanner.entities.Excursion;
import com.example.D424capstonevacationplanner.repository.ExcursionRepository;
import com.example.D424capstonevacationplanner.repository.VacationRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ExcursionDetailsActivityTest extends AppTest {

    /** Types a title and date on a new excursion of the vacation and saves; returns the toast, if any. */
    private String save(int vacationId, String title, String date) {
        ExcursionDetailsActivity screen = Robolectric.buildActivity(ExcursionDetailsActivity.class,
                intent(ExcursionDetailsActivity.class, "vacationID", vacationId)).setup().get();
        type(screen, R.id.excursionTitleEditText, title);
        type(screen, R.id.excursionDateEditText, date);
        // Clears toasts from earlier saves in the same test, so a null result means this save
        // showed none.
        ShadowToast.reset();
        screen.findViewById(R.id.saveExcursionButton).performClick();
        // Ties the two outcomes together: a rejected save shows a toast and stays open, an
        // accepted one shows none and finishes.
        assertEquals(ShadowToast.getTextOfLatestToast() == null, screen.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    private List<Excursion> excursions() {
        return new VacationRepository(context).getAllExcursions();
    }

    @Test
    public void addingAnExcursionStoresItAndItsAlertPostsANotification() {
        int vacationId = addVacation("Rome", "Hotel Roma", "01/01/25", "01/10/25");

        assertNull(save(vacationId, "Colosseum", "01/05/25"));

        assertEquals(1, excursions().size());
        assertEquals("Colosseum", excursions().get(0).getTitle());
        assertEquals(vacationId, excursions().get(0).getVacationId());

        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // fireAlarm sends the alarm's broadcast, and idling the main looper lets the receiver run
        // and post before the notifications are read.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class))
                .getAllNotifications();
        assertEquals(1, posted.size());
        // The body is the message the alarm carried: the excursion title followed by " excursion
        // today".
        assertEquals("Colosseum excursion today", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void anExcursionIsEditedAndThenDeleted() {
        int vacationId = addVacation("Rome", "Hotel Roma", "01/01/25", "01/10/25");
        int excursionId = (int) new ExcursionRepository(context).insert(new Excursion("Forum", "01/02/25", vacationId));

        // Opened with "excursionID" rather than "vacationID", the screen loads that excursion, and
        // its title field starts filled.
        ExcursionDetailsActivity edit = Robolectric.buildActivity(ExcursionDetailsActivity.class,
                intent(ExcursionDetailsActivity.class, "excursionID", excursionId)).setup().get();
        assertEquals("Forum", ((EditText) edit.findViewById(R.id.excursionTitleEditText)).getText().toString());
        type(edit, R.id.excursionTitleEditText, "Roman Forum");
        type(edit, R.id.excursionDateEditText, "01/03/25");
        edit.findViewById(R.id.saveExcursionButton).performClick();
        // get(0) still being the edited row shows that save updated it rather than adding a
        // second.
        assertEquals("Roman Forum", excursions().get(0).getTitle());
        assertEquals("01/03/25", excursions().get(0).getDate());

        ExcursionDetailsActivity delete = Robolectric.buildActivity(ExcursionDetailsActivity.class,
                intent(ExcursionDetailsActivity.class, "excursionID", excursionId)).setup().get();
        delete.findViewById(R.id.deleteExcursionButton).performClick();
        assertTrue(excursions().isEmpty());
        assertTrue(delete.isFinishing());
    }

    @Test
    public void theDatePickerFillsTheDateField() {
        // No vacation is saved here; the picker fills the field whether or not vacation 1 exists.
        ExcursionDetailsActivity screen = Robolectric.buildActivity(ExcursionDetailsActivity.class,
                intent(ExcursionDetailsActivity.class, "vacationID", 1)).setup().get();
        EditText date = screen.findViewById(R.id.excursionDateEditText);
        date.performClick();

        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 is March because DatePicker months count from 0.
        picker.updateDate(2025, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picked day is written without leading zeros, as "3/7/25", unlike the "01/05/25" form
        // typed in the other tests.
        assertEquals("3/7/25", date.getText().toString());
    }

    @Test
    public void saveRefusesMissingFieldsAndVacationsAndBadDates() {
        int vacationId = addVacation("Rome", "Hotel Roma", "01/01/25", "01/10/25");

        assertEquals("All fields required", save(vacationId, "", "01/05/25"));
        assertEquals("All fields required", save(vacationId, "Colosseum", ""));
        // Only one vacation exists, so vacationId + 1 names none.
        assertEquals("Vacation not found", save(vacationId + 1, "Colosseum", "01/05/25"));
        assertEquals("Invalid date format", save(vacationId, "Colosseum", "Jan 5"));
        // The days just outside the range are refused, and the start and end days themselves are
        // accepted below, so the range includes both ends.
        assertEquals("Excursion date must be during vacation", save(vacationId, "Colosseum", "12/31/24"));
        assertEquals("Excursion date must be during vacation", save(vacationId, "Colosseum", "01/11/25"));
        // No rejected save wrote a row.
        assertTrue(excursions().isEmpty());

        assertNull(save(vacationId, "Arrival", "01/01/25"));
        assertNull(save(vacationId, "Departure", "01/10/25"));
        assertEquals(2, excursions().size());
    }
}
