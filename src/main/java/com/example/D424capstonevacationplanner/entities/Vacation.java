/*
 * Room entity for one row of the vacations table; only the id can change after construction, so an
 * edit is a new object carrying the old id.
 */
package com.example.D424capstonevacationplanner.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A vacation with its hotel; the dates are strings in MM/dd/yy.
 */
@Entity(tableName = "vacations")
public class Vacation {
    /**
     * 0 after construction, which Room takes as unset and replaces with a generated id on insert;
     * update uses it to find the row.
     */
    @PrimaryKey(autoGenerate = true)
    private int vacationId;
    private String title;
    private String hotel;
    private String startDate;
    private String endDate;

    public Vacation(String title, String hotel, String startDate, String endDate) {
        this.title = title;
        this.hotel = hotel;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getVacationId() {
        return vacationId;
    }

    public void setVacationId(int vacationId) {
        this.vacationId = vacationId;
    }

    public String getTitle() {
        return title;
    }

    public String getHotel() {
        return hotel;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
