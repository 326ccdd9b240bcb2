/*
 * Holds a list of table rows, each a teams label followed by six figures, all kept as text.
 */
package com.seldadex.app.model;

import java.util.List;

public class PointsTable {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * Every figure, including pts and nrr, is a String, so sorting rows by them needs parsing
     * first; as text "12" orders before "4".
     */
    public static class Datum {
        private String teams;
        private String p;
        private String w;
        private String l;
        private String nr;
        private String pts;
        private String nrr;

        public String getTeams() {
            return teams;
        }

        public String getP() {
            return p;
        }

        public String getW() {
            return w;
        }

        public String getL() {
            return l;
        }

        public String getNr() {
            return nr;
        }

        public String getPts() {
            return pts;
        }

        public String getNrr() {
            return nrr;
        }
    }
}
