/*
 * Edits or creates one vacation: onCreate fills the four fields when the intent's id matches a
 * saved vacation and wires the excursion list and buttons, onResume reloads that vacation's
 * excursions, and saveVacation inserts or updates and then closes the screen. The id read in
 * onCreate is what both the save and the add-excursion button use, so a new vacation keeps -1
 * until the screen closes.
 */
package com.example.D424capstonevacationplanner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.D424capstonevacationplanner.entities.Excursion;
import com.example.D424capstonevacationplanner.entities.Vacation;
import com.example.D424capstonevacationplanner.repository.VacationRepository;

/**
 * Edits one vacation and lists its excursions when a "vacationID" extra is passed, otherwise creates
 * a new one; dates are typed as MM/dd/yy, the format ExcursionDetailsActivity parses.
 */
public class VacationDetailsActivity extends AppCompatActivity {
    /**
     * -1 marks a vacation not yet saved; Room's generated ids start at 1, so it matches no row.
     */
    private int vacationID = -1;
    private VacationRepository repository;
    private RowAdapter<Excursion> adapter;
    private EditText titleEditText, hotelEditText, startDateEditText, endDateEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacation_details);

        titleEditText = findViewById(R.id.titleEditText);
        hotelEditText = findViewById(R.id.hotelEditText);
        startDateEditText = findViewById(R.id.startDateEditText);
        endDateEditText = findViewById(R.id.endDateEditText);

        repository = new VacationRepository(this);
        vacationID = getIntent().getIntExtra("vacationID", -1);
        // With -1 this returns null and the fields stay empty.
        Vacation vacation = repository.getVacationById(vacationID);
        if (vacation != null) {
            titleEditText.setText(vacation.getTitle());
            hotelEditText.setText(vacation.getHotel());
            startDateEditText.setText(vacation.getStartDate());
            endDateEditText.setText(vacation.getEndDate());
        }

        adapter = new RowAdapter<>(R.layout.excursion_list_item, (row, excursion) -> {
            ((TextView) row.findViewById(R.id.excursionTitle)).setText(excursion.getTitle());
            ((TextView) row.findViewById(R.id.excursionDate)).setText(excursion.getDate());
        }, excursion -> startActivity(new Intent(this, ExcursionDetailsActivity.class)
                .putExtra("excursionID", excursion.getExcursionId())));
        RecyclerView recyclerView = findViewById(R.id.excursionRecyclerView);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.saveButton).setOnClickListener(v -> saveVacation());
        findViewById(R.id.addExcursionButton).setOnClickListener(
                v -> startActivity(new Intent(this, ExcursionDetailsActivity.class)
                        .putExtra("vacationID", vacationID)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded here rather than in onCreate, so excursions added, edited or deleted in the
        // excursion screen show when it closes and this one resumes; for -1 the list is empty.
        adapter.setItems(repository.getAssociatedExcursions(vacationID));
    }

    private void saveVacation() {
        // A fresh Vacation is built from the text as typed; its id is 0 until set.
        Vacation vacation = new Vacation(titleEditText.getText().toString(), hotelEditText.getText().toString(),
                startDateEditText.getText().toString(), endDateEditText.getText().toString());
        if (vacationID == -1) {
            repository.insert(vacation);
        } else {
            // Room's update finds the row by primary key, so the id must be set or no row is
            // changed.
            vacation.setVacationId(vacationID);
            repository.update(vacation);
        }
        // Closing returns to the previous screen, and the list screen's onResume then reloads its
        // vacations.
        finish();
    }
}
