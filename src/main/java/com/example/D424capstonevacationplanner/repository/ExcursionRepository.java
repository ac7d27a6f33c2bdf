/*
 * Passes excursion reads and writes straight to the DAO of the shared database; insert hands back
 * the new excursion's id, which the tests use to open it.
 */
package com.example.D424capstonevacationplanner.repository;

import android.content.Context;

import com.example.D424capstonevacationplanner.dao.ExcursionDAO;
import com.example.D424capstonevacationplanner.database.VacationDatabase;
import com.example.D424capstonevacationplanner.entities.Excursion;

public class ExcursionRepository {
    private final ExcursionDAO excursionDAO;

    public ExcursionRepository(Context context) {
        // getDatabase returns the one stored database instance, so this and VacationRepository see
        // the same rows.
        excursionDAO = VacationDatabase.getDatabase(context).excursionDAO();
    }

    public Excursion getExcursionById(int excursionId) {
        return excursionDAO.getExcursionById(excursionId);
    }

    public long insert(Excursion excursion) {
        return excursionDAO.insert(excursion);
    }

    public void update(Excursion excursion) {
        excursionDAO.update(excursion);
    }

    public void delete(Excursion excursion) {
        excursionDAO.delete(excursion);
    }
}
