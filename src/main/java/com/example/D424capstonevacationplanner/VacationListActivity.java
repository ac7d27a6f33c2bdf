/*
 * Lists vacations on the launcher screen: onCreate builds the adapter and buttons and asks for
 * notification permission, and onResume reloads every saved vacation, so one added or edited in
 * the details screen shows on return. Tapping a row opens that vacation by id; the add button
 * opens the details screen with no id, which it reads as a new vacation.
 */
package com.example.D424capstonevacationplanner;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.D424capstonevacationplanner.entities.Vacation;
import com.example.D424capstonevacationplanner.repository.VacationRepository;

/**
 * The launcher screen: lists the saved vacations and opens the vacation and report screens.
 */
public class VacationListActivity extends AppCompatActivity {
    private VacationRepository repository;
    private RowAdapter<Vacation> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacation_list);

        repository = new VacationRepository(this);
        // Each row shows title, hotel and the two dates joined as "start - end", for example
        // "01/01/25 - 01/10/25".
        adapter = new RowAdapter<>(R.layout.vacation_list_item, (row, vacation) -> {
            ((TextView) row.findViewById(R.id.vacationTitle)).setText(vacation.getTitle());
            ((TextView) row.findViewById(R.id.vacationHotel)).setText(vacation.getHotel());
            ((TextView) row.findViewById(R.id.vacationDates))
                    .setText(vacation.getStartDate() + " - " + vacation.getEndDate());
        }, vacation -> startActivity(new Intent(this, VacationDetailsActivity.class)
                .putExtra("vacationID", vacation.getVacationId())));
        RecyclerView recyclerView = findViewById(R.id.vacationRecyclerView);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.addVacationButton).setOnClickListener(
                v -> startActivity(new Intent(this, VacationDetailsActivity.class)));
        findViewById(R.id.reportButton).setOnClickListener(
                v -> startActivity(new Intent(this, ReportActivity.class)));

        // From Android 13 on, the excursion alerts show only once the user allows notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 1 is the request code that tags the permission result; the version check keeps the
            // call to devices where this permission exists.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setItems(repository.getAllVacations());
    }
}
