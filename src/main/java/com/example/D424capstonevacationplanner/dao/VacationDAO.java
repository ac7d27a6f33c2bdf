/*
 * Room data access for the vacations table; insert returns nothing, so callers that need the new
 * id read it back from getAllVacations, whose id order puts the newest last.
 */
package com.example.D424capstonevacationplanner.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.D424capstonevacationplanner.entities.Vacation;

import java.util.List;

@Dao
public interface VacationDAO {
    @Insert
    void insert(Vacation vacation);

    @Update
    void update(Vacation vacation);

    @Query("SELECT * FROM vacations ORDER BY vacationId")
    List<Vacation> getAllVacations();

    @Query("SELECT * FROM vacations WHERE vacationId = :vacationId")
    Vacation getVacationById(int vacationId);
}
