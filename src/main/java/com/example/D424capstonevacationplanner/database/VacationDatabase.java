package com.example.D424capstonevacationplanner.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.D424capstonevacationplanner.dao.ExcursionDAO;
import com.example.D424capstonevacationplanner.dao.VacationDAO;
import com.example.D424capstonevacationplanner.entities.Excursion;
import com.example.D424capstonevacationplanner.entities.Vacation;

/**
 * The app's one SQLite database, shared by both repositories.
 */
@Database(entities = {Vacation.class, Excursion.class}, version = 1, exportSchema = false)
public abstract class VacationDatabase extends RoomDatabase {
    private static VacationDatabase INSTANCE;

    public abstract VacationDAO vacationDAO();

    public abstract ExcursionDAO excursionDAO();

    public static synchronized VacationDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            // The screens query on the main thread, as the given activities call the
            // repositories directly.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), VacationDatabase.class,
                    "vacation_database").allowMainThreadQueries().build();
        }
        return INSTANCE;
    }
}
