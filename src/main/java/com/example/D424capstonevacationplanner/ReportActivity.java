/*
 * Shows a fixed-width text summary of all vacations with their excursion counts, and exports the
 * same data as a CSV file shared through a chooser. generateReport and exportCSV each load every
 * vacation and excursion from VacationRepository and count a vacation's excursions by matching
 * vacation ids in a nested loop. exportCSV writes the file to the app's external files directory,
 * exposes it through a FileProvider content URI and sends it with ACTION_SEND; csvField quotes
 * text values so commas or quotes in user data keep their column.
 */
package com.example.D424capstonevacationplanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.example.D424capstonevacationplanner.entities.Excursion;
import com.example.D424capstonevacationplanner.entities.Vacation;
import com.example.D424capstonevacationplanner.repository.VacationRepository;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReportActivity extends AppCompatActivity {
    private TextView reportText;
    private VacationRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        reportText = findViewById(R.id.reportText);
        repository = new VacationRepository(this);

        // The report is built once here, so it shows the data as it was when the screen was
        // created.
        generateReport();

        Button exportButton = findViewById(R.id.exportButton);
        exportButton.setOnClickListener(v -> exportCSV());
    }

    private void generateReport() {
        List<Vacation> vacations = repository.getAllVacations();
        List<Excursion> excursions = repository.getAllExcursions();

        StringBuilder report = new StringBuilder();
        report.append("VACATION REPORT\n");
        report.append("===============================================================\n\n");

        // Generation timestamp
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        // The timestamp uses the device's default locale, unlike the fixed US dates elsewhere.
        report.append("Generated: ").append(timestamp).append("\n\n");

        // Table header
        report.append(String.format("%-15s %-22s %-12s %-12s %-10s\n", "Title", "Hotel", "Start", "End", "Excursions"));
        report.append("-----------------------------------------------------------------------\n");

        int totalExcursions = 0;

        for (Vacation v : vacations) {
            int excursionCount = 0;
            // Each vacation scans the whole excursion list, so the work grows with vacations times
            // excursions.
            for (Excursion e : excursions) {
                if (e.getVacationId() == v.getVacationId()) {
                    excursionCount++;
                }
            }
            // The total sums only per-vacation counts, so an excursion whose vacation id matches
            // no vacation appears in neither a row nor the total. The row format below pads short
            // values but does not cut long ones, so a title over 15 characters shifts that row's
            // later columns.
            totalExcursions += excursionCount;

            // Data row with padding
            report.append(String.format("%-15s %-22s %-12s %-12s %-10d\n",
                    v.getTitle(),
                    v.getHotel(),
                    v.getStartDate(),
                    v.getEndDate(),
                    excursionCount));
        }

        report.append("\n");
        report.append("-----------------------------------------------------------------------\n");
        // Each vacation yields exactly one row, so this count equals the number of rows printed.
        report.append("Total Vacations: ").append(vacations.size()).append("\n");
        report.append("Total Excursions: ").append(totalExcursions).append("\n");

        reportText.setText(report.toString());
    }

    private void exportCSV() {
        List<Vacation> vacations = repository.getAllVacations();
        List<Excursion> excursions = repository.getAllExcursions();

        // Build CSV content
        StringBuilder csv = new StringBuilder();

        // CSV header
        csv.append("Title,Hotel,Start Date,End Date,Excursions\n");

        // CSV data rows
        for (Vacation v : vacations) {
            int excursionCount = 0;
            for (Excursion e : excursions) {
                if (e.getVacationId() == v.getVacationId()) {
                    excursionCount++;
                }
            }

            // Text fields go through csvField; the count is a plain integer and needs no quoting.
            csv.append(csvField(v.getTitle())).append(",")
                    .append(csvField(v.getHotel())).append(",")
                    .append(csvField(v.getStartDate())).append(",")
                    .append(csvField(v.getEndDate())).append(",")
                    .append(excursionCount).append("\n");
        }

        // Save to file and share
        try {
            // Each export overwrites the same file in the app-specific directory, which needs no
            // storage permission.
            File file = new File(getExternalFilesDir(null), "vacation_report.csv");
            FileWriter writer = new FileWriter(file);
            writer.write(csv.toString());
            writer.close();

            // Share the file
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/csv");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this flag the app chosen in the chooser could not read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(shareIntent, "Share Vacation Report"));

        } catch (IOException e) {
            // Only write failures land here; the user sees a short toast and no share sheet.
            e.printStackTrace();
            Toast.makeText(this, "Export failed", Toast.LENGTH_SHORT).show();
        }
    }

    // Quotes a value that contains a comma, quote or line break so it stays one CSV field
    private static String csvField(String value) {
        // String.valueOf turns a null value into the text "null" rather than throwing.
        String text = String.valueOf(value);
        if (text.contains(",") || text.contains("\"") || text.contains("\n") || text.contains("\r")) {
            // Inner quotes are doubled and the whole value wrapped, e.g. Bob's "Inn", NY becomes
            // "Bob's ""Inn"", NY".
            return "\"" + text.replace("\"", "\"\"") + "\"";
        }
        return text;
    }
}
