/*
 * Runs the launcher screen as a user would: it checks that the manifest makes VacationListActivity
 * the launcher, that saved vacations are listed in id order, and that the add, row, report and
 * excursion buttons start the right screens with the right extras, following a vacation through
 * the details screen and back.
 */
package com.example.D424capstonevacationplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.D424capstonevacationplanner.entities.Excursion;
import com.example.D424capstonevacationplanner.repository.ExcursionRepository;
import com.example.D424capstonevacationplanner.repository.VacationRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: `mvn -B test -Dtest=VacationListActivityTest` runs the launcher screen and what it opens. */
public class VacationListActivityTest extends AppTest {

    private ActivityController<VacationListActivity> launch() {
        // Asks the package manager for the launcher intent, so a manifest change that makes
        // another activity the launcher fails here.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(VacationListActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start and resume, so onResume has already loaded the list.
        return Robolectric.buildActivity(VacationListActivity.class, launcher).setup();
    }

    private static RecyclerView list(Activity screen, int id) {
        // Runs pending main-looper work so the RecyclerView has laid out its rows before they are
        // counted or read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.findViewById(id);
    }

    private static String text(RecyclerView list, int row, int field) {
        // getChildAt indexes the rows on screen, which matches list position only while every row
        // fits without scrolling, as with the few rows here.
        return ((TextView) list.getChildAt(row).findViewById(field)).getText().toString();
    }

    private static Intent next(Activity screen) {
        // Each call removes the intent it returns, so successive calls see successive started
        // screens.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theLauncherListsSavedVacationsAndOpensTheReport() {
        addVacation("Rome", "Hotel Roma", "01/01/25", "01/10/25");
        addVacation("Paris", "Le Bon", "02/01/25", "02/05/25");
        VacationListActivity screen = launch().get();

        RecyclerView vacations = list(screen, R.id.vacationRecyclerView);
        // Rome was added first, so it gets the lower id and the first row; Paris's dates come out
        // as "start - end".
        assertEquals(2, vacations.getChildCount());
        assertEquals("Rome", text(vacations, 0, R.id.vacationTitle));
        assertEquals("Hotel Roma", text(vacations, 0, R.id.vacationHotel));
        assertEquals("02/01/25 - 02/05/25", text(vacations, 1, R.id.vacationDates));

        screen.findViewById(R.id.reportButton).performClick();
        assertEquals(ReportActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void aVacationAddedThroughTheScreensIsListed() {
        ActivityController<VacationListActivity> launcher = launch();
        launcher.get().findViewById(R.id.addVacationButton).performClick();
        Intent add = next(launcher.get());
        // The add button sets no extra, so the default -1 comes back, which the details screen
        // treats as a new vacation.
        assertEquals(-1, add.getIntExtra("vacationID", -1));

        VacationDetailsActivity details = Robolectric.buildActivity(VacationDetailsActivity.class, add).setup().get();
        type(details, R.id.titleEditText, "Rome");
        type(details, R.id.hotelEditText, "Hotel Roma");
        type(details, R.id.startDateEditText, "01/01/25");
        type(details, R.id.endDateEditText, "01/10/25");
        details.findViewById(R.id.saveButton).performClick();
        assertTrue(details.isFinishing());

        // Pausing and resuming reruns onResume, which reloads the list now holding the saved
        // vacation.
        launcher.pause().resume();
        RecyclerView vacations = list(launcher.get(), R.id.vacationRecyclerView);
        assertEquals(1, vacations.getChildCount());
        assertEquals("01/01/25 - 01/10/25", text(vacations, 0, R.id.vacationDates));
    }

    @Test
    public void aListedVacationShowsItsExcursionsSavesChangesAndOpensTheExcursionScreen() {
        int rome = addVacation("Rome", "Hotel Roma", "01/01/25", "01/10/25");
        int forum = (int) new ExcursionRepository(context).insert(new Excursion("Forum", "01/02/25", rome));
        VacationListActivity launcher = launch().get();
        list(launcher, R.id.vacationRecyclerView).getChildAt(0).performClick();
        Intent open = next(launcher);
        assertEquals(rome, open.getIntExtra("vacationID", -1));

        VacationDetailsActivity details = Robolectric.buildActivity(VacationDetailsActivity.class, open).setup().get();
        RecyclerView excursions = list(details, R.id.excursionRecyclerView);
        assertEquals(1, excursions.getChildCount());
        assertEquals("Forum", text(excursions, 0, R.id.excursionTitle));
        assertEquals("01/02/25", text(excursions, 0, R.id.excursionDate));

        excursions.getChildAt(0).performClick();
        // The excursion row passes the excursion's own id, the value ExcursionRepository.insert
        // returned.
        assertEquals(forum, next(details).getIntExtra("excursionID", -1));
        details.findViewById(R.id.addExcursionButton).performClick();
        Intent add = next(details);
        assertEquals(ExcursionDetailsActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(rome, add.getIntExtra("vacationID", -1));

        type(details, R.id.hotelEditText, "Villa Roma");
        // The details screen was opened with Rome's id, so save updates that row; the count of one
        // shows no second vacation was inserted.
        details.findViewById(R.id.saveButton).performClick();
        assertEquals("Villa Roma", new VacationRepository(context).getVacationById(rome).getHotel());
        assertEquals(1, new VacationRepository(context).getAllVacations().size());
    }
}
