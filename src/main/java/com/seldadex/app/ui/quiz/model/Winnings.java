/*
 * Holds a prize reply: a status and a list of Datum entries, each pairing a rank with an amount,
 * both as text.
 */
package com.seldadex.app.ui.quiz.model;

import java.util.List;

/** Reply of winnings: one contest's prize per rank. */
public class Winnings {

    private int status;
    private List<Datum> data;

    public int getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

        public static class Datum {

        private String rank;
        private String amount;

        public String getRank() {
            return rank;
        }

        /**
         * Unlike the rows of the other replies, Datum has setters, so entries can also be built or
         * edited in the app.
         */
        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
