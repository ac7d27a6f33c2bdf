/*
 * Base for the Robolectric screen tests: before each test it clears the stored database instance
 * so the next repository opens a new one, and it offers helpers to add a vacation, build an intent
 * with an int extra and type into a field.
 */
package com.example.D424capstonevacationplanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.D424capstonevacationplanner.database.VacationDatabase;
import com.example.D424capstonevacationplanner.entities.Vacation;
import com.example.D424capstonevacationplanner.repository.VacationRepository;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Gives each test a fresh database: the app keeps one database for its whole life. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newDatabase() throws Exception {
        // The name must match VacationDatabase's static field, or this throws
        // NoSuchFieldException; the target passed to set is null because the field is static.
        Field instance = VacationDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected int addVacation(String title, String hotel, String start, String end) {
        VacationRepository repository = new VacationRepository(context);
        repository.insert(new Vacation(title, hotel, start, end));
        List<Vacation> vacations = repository.getAllVacations();
        // insert returns no id, so this takes the last row of the id-ordered list; in a fresh
        // database the first vacation gets 1 and the second 2.
        return vacations.get(vacations.size() - 1).getVacationId();
    }

    protected Intent intent(Class<?> screen, String extra, int id) {
        return new Intent(context, screen).putExtra(extra, id);
    }

    protected static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }
}
