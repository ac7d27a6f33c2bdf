/*
 * Room entity for one row of the excursions table, tied to its vacation by the plain vacationId
 * column.
 */
package com.example.D424capstonevacationplanner.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An excursion within a vacation; the date is a string in MM/dd/yy.
 */
@Entity(tableName = "excursions")
public class Excursion {
    /**
     * Left 0 by the constructor, so Room assigns the next id on insert; set it before update or
     * delete to target an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private int excursionId;
    private String title;
    private String date;
    /**
     * Has no setter, so Room fills it through the constructor parameter of the same name.
     */
    private int vacationId;

    public Excursion(String title, String date, int vacationId) {
        this.title = title;
        this.date = date;
        this.vacationId = vacationId;
    }

    public int getExcursionId() {
        return excursionId;
    }

    public void setExcursionId(int excursionId) {
        this.excursionId = excursionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getVacationId() {
        return vacationId;
    }
}
