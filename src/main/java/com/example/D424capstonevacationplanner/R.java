package com.example.D424capstonevacationplanner;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034854;

        private color() {
        }
    }

    public static final class drawable {
        public static int airplane = 2131165304;
        public static int ic_launcher_background = 2131165324;
        public static int ic_launcher_foreground = 2131165325;
        public static int search_background = 2131165406;

        private drawable() {
        }
    }

    public static final class id {
        public static int addExcursionButton = 2131230791;
        public static int addVacationButton = 2131230792;
        public static int deleteButton = 2131230864;
        public static int deleteExcursionButton = 2131230865;
        public static int emptyStateText = 2131230898;
        public static int endDateEditText = 2131230900;
        public static int excursionDate = 2131230904;
        public static int excursionDateEditText = 2131230905;
        public static int excursionRecyclerView = 2131230906;
        public static int excursionTitle = 2131230907;
        public static int excursionTitleEditText = 2131230908;
        public static int exportButton = 2131230912;
        public static int hotelEditText = 2131230944;
        public static int reportButton = 2131231091;
        public static int reportText = 2131231092;
        public static int saveButton = 2131231101;
        public static int saveExcursionButton = 2131231102;
        public static int searchVacations = 2131231113;
        public static int shareVacationButton = 2131231127;
        public static int startDateEditText = 2131231156;
        public static int titleEditText = 2131231200;
        public static int vacationDates = 2131231219;
        public static int vacationHotel = 2131231220;
        public static int vacationRecyclerView = 2131231221;
        public static int vacationTitle = 2131231222;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_excursion_details = 2131427356;
        public static int activity_report = 2131427357;
        public static int activity_vacation_details = 2131427358;
        public static int activity_vacation_list = 2131427359;
        public static int excursion_list_item = 2131427376;
        public static int vacation_list_item = 2131427438;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_D308VacationPlanner = 2131755097;
        public static int Theme_D308VacationPlanner = 2131755554;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int file_paths = 2131886082;

        private xml() {
        }
    }
}
