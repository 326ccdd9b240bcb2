/*
 * Holds a reward reply: a numeric status and, for each time slot, a Reward with its coin amount
 * and slot label as text, its slot id, and separate earned, expired and active flags.
 */
package com.seldadex.app.ui.quiz.model;

import java.util.List;

/** Reply of getactiveUserdays / addactiveUserdays: the day's time-slot rewards. */
public class Coins {

    private int status;
    private List<Reward> rewards;

    public int getStatus() {
        return status;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

        /**
         * The three flags are independent booleans, so nothing here stops two of them being true
         * at once; any precedence among them is up to the reader.
         */
        public static class Reward {

        private String coins;
        private boolean earned;
        private boolean expired;
        private boolean active;
        private String slot;
        private String slotId;

        public String getCoins() {
            return coins;
        }

        public boolean getEarned() {
            return earned;
        }

        public boolean getExpired() {
            return expired;
        }

        public boolean getActive() {
            return active;
        }

        public String getSlot() {
            return slot;
        }

        public String getSlotId() {
            return slotId;
        }
    }
}
