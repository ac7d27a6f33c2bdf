/*
 * Checks the report screen against two saved vacations: the on-screen table lists each with its
 * excursion count and the totals, and the export button writes a CSV into the app's external files
 * directory and offers it to other apps through a share chooser with a content URI.
 */
package com.example.D424capstonevacationplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.example.D424capstonevacationplanner.entities.Excursion;
import com.example.D424capstonevacationplanner.repository.ExcursionRepository;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class ReportActivityTest extends AppTest {

    @Before
    public void twoVacations() {
        int rome = addVacation("Rome", "Hotel Roma", "01/01/25", "01/10/25");
        // Paris has no excursions and a hotel holding quotes and a comma, to test both the zero
        // count and CSV quoting.
        addVacation("Paris", "Inn \"Le Bon\", Paris", "02/01/25", "02/05/25");
        ExcursionRepository excursions = new ExcursionRepository(context);
        excursions.insert(new Excursion("Forum", "01/02/25", rome));
        excursions.insert(new Excursion("Vatican", "01/03/25", rome));
    }

    @Test
    public void theReportCountsEachVacationsExcursionsAndTotals() {
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class).setup().get();
        String report = ((TextView) screen.findViewById(R.id.reportText)).getText().toString();

        // Columns are left-aligned and padded to 15, 22, 12, 12 and 10 characters, so "Rome" is
        // followed by 11 spaces before the hotel; a cell longer than its width is not cut and
        // pushes later columns right.
        assertTrue(report, report.contains(String.format("%-15s %-22s %-12s %-12s %-10d\n",
                "Rome", "Hotel Roma", "01/01/25", "01/10/25", 2)));
        assertTrue(report, report.contains(String.format("%-15s %-22s %-12s %-12s %-10d\n",
                "Paris", "Inn \"Le Bon\", Paris", "02/01/25", "02/05/25", 0)));
        assertTrue(report, report.contains("Total Vacations: 2\nTotal Excursions: 2\n"));
    }

    @Test
    public void exportWritesTheCsvAndSharesItsContentUri() throws Exception {
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class).setup().get();
        screen.findViewById(R.id.exportButton).performClick();

        File file = new File(screen.getExternalFilesDir(null), "vacation_report.csv");
        // The Paris hotel is wrapped in quotes because it holds a comma, and each quote inside it
        // is doubled, as CSV requires.
        assertEquals("Title,Hotel,Start Date,End Date,Excursions\n"
                + "Rome,Hotel Roma,01/01/25,01/10/25,2\n"
                + "Paris,\"Inn \"\"Le Bon\"\", Paris\",02/01/25,02/05/25,0\n",
                new String(Files.readAllBytes(file.toPath())));

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI under the app's provider authority, not a file path, lets the receiving
        // app read the file.
        assertEquals("content", uri.getScheme());
        assertEquals("com.example.D424capstonevacationplanner.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/vacation_report.csv"));
    }
}
