/*
 * Holds a list of series entries, each with a name, a numeric id and a date kept as text, all read
 * through getters only.
 */
package com.seldadex.app.model;

import java.util.List;

public class IplSeries {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        private String series;
        /**
         * Integer rather than int, so an absent id stays null instead of becoming 0.
         */
        private Integer seriesId;
        private String seriesDate;

        public String getSeries() {
            return series;
        }

        public Integer getSeriesId() {
            return seriesId;
        }

        public String getSeriesDate() {
            return seriesDate;
        }
    }
}
