/*
 * Gives the screens one object for vacation reads and writes plus the excursion lists, taking both
 * DAOs from the shared database; each method is a direct DAO call run on the caller's thread.
 */
package com.example.D424capstonevacationplanner.repository;

import android.content.Context;

import com.example.D424capstonevacationplanner.dao.ExcursionDAO;
import com.example.D424capstonevacationplanner.dao.VacationDAO;
import com.example.D424capstonevacationplanner.database.VacationDatabase;
import com.example.D424capstonevacationplanner.entities.Excursion;
import com.example.D424capstonevacationplanner.entities.Vacation;

import java.util.List;

public class VacationRepository {
    private final VacationDAO vacationDAO;
    private final ExcursionDAO excursionDAO;

    public VacationRepository(Context context) {
        // Both DAOs come from one instance, so a vacation saved here and its excursions saved
        // through ExcursionRepository are read back together.
        VacationDatabase db = VacationDatabase.getDatabase(context);
        vacationDAO = db.vacationDAO();
        excursionDAO = db.excursionDAO();
    }

    public void insert(Vacation vacation) {
        vacationDAO.insert(vacation);
    }

    public void update(Vacation vacation) {
        vacationDAO.update(vacation);
    }

    public Vacation getVacationById(int vacationId) {
        return vacationDAO.getVacationById(vacationId);
    }

    public List<Vacation> getAllVacations() {
        return vacationDAO.getAllVacations();
    }

    public List<Excursion> getAllExcursions() {
        return excursionDAO.getAllExcursions();
    }

    /**
     * Empty for an id with no excursions, such as -1 for an unsaved vacation.
     */
    public List<Excursion> getAssociatedExcursions(int vacationId) {
        return excursionDAO.getAssociatedExcursions(vacationId);
    }
}
