/*
 * Room data access for the excursions table: insert returns the new row id, update and delete
 * match rows by primary key, and the list queries sort by id, so excursions come back in the order
 * they were added.
 */
package com.example.D424capstonevacationplanner.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.example.D424capstonevacationplanner.entities.Excursion;

import java.util.List;

@Dao
public interface ExcursionDAO {
    @Insert
    long insert(Excursion excursion);

    @Update
    void update(Excursion excursion);

    @Delete
    void delete(Excursion excursion);

    @Query("SELECT * FROM excursions ORDER BY excursionId")
    List<Excursion> getAllExcursions();

    /**
     * Returns null when no excursion has that id.
     */
    @Query("SELECT * FROM excursions WHERE excursionId = :excursionId")
    Excursion getExcursionById(int excursionId);

    @Query("SELECT * FROM excursions WHERE vacationId = :vacationId ORDER BY excursionId")
    List<Excursion> getAssociatedExcursions(int vacationId);
}
