/*
 * Lets the user create or edit one excursion that belongs to a vacation, then schedules a
 * notification alarm for the excursion's date. onCreate reads the excursionID and vacationID
 * intent extras; with an excursion id it loads the stored excursion to fill the form, otherwise it
 * hides the delete button. Saving checks that both fields are filled and that the date, parsed as
 * MM/dd/yy, falls within the parent vacation's dates, then inserts or updates through
 * ExcursionRepository and calls scheduleAlert. The excursionID field is shared state: it picks
 * insert versus update and becomes the alarm's request code.
 */
package com.example.D424capstonevacationplanner;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.D424capstonevacationplanner.entities.Excursion;
import com.example.D424capstonevacationplanner.entities.Vacation;
import com.example.D424capstonevacationplanner.repository.ExcursionRepository;
import com.example.D424capstonevacationplanner.repository.VacationRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExcursionDetailsActivity extends AppCompatActivity {
    /**
     * -1 marks a new excursion; after an insert it holds the new row id.
     */
    private int excursionID = -1;
    /**
     * Comes from the intent, or from the loaded excursion when editing; saveExcursion looks the
     * vacation up by this id.
     */
    private int vacationID = -1;
    private ExcursionRepository repository;
    /**
     * Set only when an existing excursion was found; the update branch and the delete button both
     * act on this object.
     */
    private Excursion currentExcursion;
    private EditText titleEditText, dateEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excursion_details);

        titleEditText = findViewById(R.id.excursionTitleEditText);
        dateEditText = findViewById(R.id.excursionDateEditText);

        // ✅ DATE PICKER - Opens calendar when clicking date field
        dateEditText.setOnClickListener(v -> {
            final Calendar calendar = Calendar.getInstance();
            // The picker opens on today's date.
            DatePickerDialog datePicker = new DatePickerDialog(
                    this,
                    (view, year, month, dayOfMonth) -> {
                        // The picker's month is zero-based, hence the +1, and the year is cut to
                        // two digits to match the MM/dd/yy pattern parsed on save, e.g. year 2025,
                        // month 0, day 9 gives 1/9/25.
                        String date = (month + 1) + "/" + dayOfMonth + "/" + (year % 100);
                        dateEditText.setText(date);
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            datePicker.show();
        });

        Button saveButton = findViewById(R.id.saveExcursionButton);
        Button deleteButton = findViewById(R.id.deleteExcursionButton);

        repository = new ExcursionRepository(this);

        excursionID = getIntent().getIntExtra("excursionID", -1);
        vacationID = getIntent().getIntExtra("vacationID", -1);

        if (excursionID != -1) {
            currentExcursion = repository.getExcursionById(excursionID);
            if (currentExcursion != null) {
                titleEditText.setText(currentExcursion.getTitle());
                dateEditText.setText(currentExcursion.getDate());
                // The stored excursion's vacation replaces the vacationID extra, so the date check
                // uses the vacation it actually belongs to.
                vacationID = currentExcursion.getVacationId();
            }
        } else {
            // A new excursion has nothing stored to delete yet.
            deleteButton.setVisibility(Button.GONE);
        }

        saveButton.setOnClickListener(v -> saveExcursion());

        deleteButton.setOnClickListener(v -> {
            repository.delete(currentExcursion);
            Toast.makeText(this, "Excursion deleted", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    private void saveExcursion() {
        String title = titleEditText.getText().toString();
        String date = dateEditText.getText().toString();

        // No trimming is done, so a title of only spaces passes this check.
        if (title.isEmpty() || date.isEmpty()) {
            Toast.makeText(this, "All fields required", Toast.LENGTH_SHORT).show();
            return;
        }

        // Get vacation to check dates
        VacationRepository vacationRepo = new VacationRepository(this);
        Vacation vacation = vacationRepo.getVacationById(vacationID);

        if (vacation == null) {
            Toast.makeText(this, "Vacation not found", Toast.LENGTH_LONG).show();
            return;
        }

        // Check if date is within vacation range
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
        try {
            Date excursionDate = sdf.parse(date);
            Date vacationStart = sdf.parse(vacation.getStartDate());
            Date vacationEnd = sdf.parse(vacation.getEndDate());

            // before and after are strict, so the first and last vacation days are allowed: for
            // 06/01/25 to 06/10/25, 06/10/25 passes and 06/11/25 is rejected. All three parse to
            // midnight, so only the day counts.
            if (excursionDate.before(vacationStart) || excursionDate.after(vacationEnd)) {
                Toast.makeText(this, "Excursion date must be during vacation", Toast.LENGTH_LONG).show();
                return;
            }
        } catch (ParseException e) {
            // Reached if any of the three strings fails to parse, including the vacation's stored
            // dates.
            Toast.makeText(this, "Invalid date format", Toast.LENGTH_LONG).show();
            return;
        }

        // New and edited excursions both get an alert keyed on the excursion's id, so an edit
        // replaces the earlier alert.
        if (excursionID == -1) {
            Excursion excursion = new Excursion(title, date, vacationID);
            // The new id is stored before scheduleAlert runs because the alarm's request code is
            // read from this field.
            excursionID = (int) repository.insert(excursion);

            // ✅ SCHEDULE ALERT FOR EXCURSION - Notify on excursion date
            String alertMessage = title + " excursion today";
            scheduleAlert(date, alertMessage);

        } else {
            currentExcursion.setTitle(title);
            currentExcursion.setDate(date);
            // The title and date are written onto the loaded object so the update keeps its id and
            // vacation.
            repository.update(currentExcursion);

            // ✅ Schedule an alert for the edited excursion
            String alertMessage = title + " excursion today";
            scheduleAlert(date, alertMessage);
        }
        // Only a completed save closes the screen; every failed check above returns and leaves the
        // form open.
        finish();
    }

    // ✅ SCHEDULE ALERT - Creates notification on date
    private void scheduleAlert(String dateString, String message) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy", Locale.US);
            Date triggerDate = sdf.parse(dateString);

            long triggerTime = triggerDate.getTime();
            // A date of today or earlier is already past at midnight, so the alert fires five
            // seconds from now instead; saving an excursion for today at 14:00 triggers it at
            // about 14:00:05.
            if (triggerTime <= System.currentTimeMillis()) {
                triggerTime = System.currentTimeMillis() + 5000;
            }

            Intent intent = new Intent(this, NotificationReceiver.class);
            intent.putExtra("message", message);

            // The excursion's id serves as the request code, so an edit's PendingIntent (with its
            // new message) replaces the excursion's earlier one and its alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    this,
                    excursionID,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes the device to deliver the broadcast to
            // NotificationReceiver.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);

        } catch (Exception e) {
            // Failures here are only logged; the excursion is already saved and saveExcursion
            // still calls finish.
            e.printStackTrace();
        }
    }
}
