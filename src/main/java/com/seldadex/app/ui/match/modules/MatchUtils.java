/*
 * Works out cricket scoring decisions from a ScorePad's two ball lists, ballsA and ballsB, and the
 * settings in its match info, and shares a link to a match. The innings id "A" or "B" picks which
 * list is the current innings. Player lists are rebuilt on every call by scanning every ball and
 * dropping repeated player ids. Over and result checks read the last ball's "X.Y" over string and
 * sum run normal plus run extra for each list. isLastBallOfOver feeds isBowlerCompletedOver and
 * isToChangeStrike, isRunAchieved feeds isInningsOrRunsCompletion, and isNameAvailable feeds
 * getNewName, while shareMatch shows a loader dialog, shortens a long dynamic link and hands the
 * result to startShare.
 */
package com.seldadex.app.ui.match.modules;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.seldadex.app.R;
import com.seldadex.app.model.Ball;
import com.seldadex.app.model.Player;
import com.seldadex.app.model.ScorePad;
import com.seldadex.app.utils.SharedPrefesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The query methods read only the ScorePad passed to them and keep nothing between calls, so one
 * instance can serve any number of matches; the loader dialog field is the only instance state.
 */
public class MatchUtils {

    /**
     * Null until the first shareMatch call; each call replaces it with a new dialog, and the share
     * listeners read this field when they run, so they dismiss whichever dialog the latest call
     * created.
     */
    Dialog dialogLoader;

    /**
     * Collects the players for the batting pick of the current innings: everyone who bowled or is
     * recorded as dismissing someone in the other innings' balls, then every striker and
     * non-striker in the current innings' balls. The list keeps first-seen order, and a player id
     * appears once. For example, with inning "A", a ballsB bowler with id 7 who later also batted
     * in ballsA is added once, under the bowler name from ballsB.
     */
    public List<Player> getOpeningStrikers(ScorePad scorePad) {
        List<Player> allPlayers = new ArrayList<>();
        // Only the exact ids "A" and "B" (in any case) fill the list; any other innings id returns
        // an empty list.
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            if (scorePad.getBallsB().size() != 0) {
                for (int i = 0; i < scorePad.getBallsB().size(); i++) {
                    Player bowlerPlayer = new Player(scorePad.getBallsB().get(i).getBowlerName(), Long.valueOf(scorePad.getBallsB().get(i).getBowlerId()));
                    boolean isBowlerNameExist = false;
                    // Duplicates are found by comparing the ids as trimmed text, ignoring case;
                    // names play no part, so two entries with the same id and different names keep
                    // the first name seen.
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(bowlerPlayer.getPlayerId().toString().trim())) {
                            isBowlerNameExist = true;
                            break;
                        }
                    }
                    if (!isBowlerNameExist) {
                        allPlayers.add(bowlerPlayer);
                    }

                    // An out-by id of 0 means the ball records no dismissing player, so only balls
                    // with a nonzero id add one.
                    if (scorePad.getBallsB().get(i).getOutById() != 0) {
                        Player outPlayer = new Player(scorePad.getBallsB().get(i).getOutByName(), scorePad.getBallsB().get(i).getOutById());
                        boolean isOutPlayerNameExist = false;
                        for (int j = 0; j < allPlayers.size(); j++) {
                            if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(outPlayer.getPlayerId().toString().trim())) {
                                isOutPlayerNameExist = true;
                                break;
                            }
                        }
                        if (!isOutPlayerNameExist) {
                            allPlayers.add(outPlayer);
                        }
                    }
                }
            }
            // Current-innings batters are added after the other innings' bowlers, so the bowlers
            // come first in the returned list.
            if (scorePad.getBallsA().size() != 0) {
                for (int i = 0; i < scorePad.getBallsA().size(); i++) {
                    // The striker id is held as text and parsed to a Long here, so an id that is
                    // not a whole number throws NumberFormatException out of this method.
                    Player strikerPlayer = new Player(scorePad.getBallsA().get(i).getStrikerName(), Long.valueOf(scorePad.getBallsA().get(i).getStrikerId()));
                    boolean isStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(strikerPlayer.getPlayerId().toString().trim())) {
                            isStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isStrikerNameExist) {
                        allPlayers.add(strikerPlayer);
                    }

                    // Non-strikers are collected as well, so a batter who only ever stood at the
                    // non-striker's end still appears.
                    Player nonStrikerPlayer = new Player(scorePad.getBallsA().get(i).getNonStrikerName(), Long.valueOf(scorePad.getBallsA().get(i).getNonStrikerId()));
                    boolean isNonStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(nonStrikerPlayer.getPlayerId().toString().trim())) {
                            isNonStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isNonStrikerNameExist) {
                        allPlayers.add(nonStrikerPlayer);
                    }
                }
            }
        } else if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B")) {
            if (scorePad.getBallsA().size() != 0) {
                for (int i = 0; i < scorePad.getBallsA().size(); i++) {
                    Player bowlerPlayer = new Player(scorePad.getBallsA().get(i).getBowlerName(), Long.valueOf(scorePad.getBallsA().get(i).getBowlerId()));
                    boolean isBowlerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(bowlerPlayer.getPlayerId().toString().trim())) {
                            isBowlerNameExist = true;
                            break;
                        }
                    }
                    if (!isBowlerNameExist) {
                        allPlayers.add(bowlerPlayer);
                    }

                    if (scorePad.getBallsA().get(i).getOutById() != 0) {
                        Player outPlayer = new Player(scorePad.getBallsA().get(i).getOutByName(), scorePad.getBallsA().get(i).getOutById());
                        boolean isOutPlayerNameExist = false;
                        for (int j = 0; j < allPlayers.size(); j++) {
                            if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(outPlayer.getPlayerId().toString().trim())) {
                                isOutPlayerNameExist = true;
                                break;
                            }
                        }
                        if (!isOutPlayerNameExist) {
                            allPlayers.add(outPlayer);
                        }
                    }
                }
            }
            if (scorePad.getBallsB().size() != 0) {
                for (int i = 0; i < scorePad.getBallsB().size(); i++) {
                    Player strikerPlayer = new Player(scorePad.getBallsB().get(i).getStrikerName(), Long.valueOf(scorePad.getBallsB().get(i).getStrikerId()));
                    boolean isStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(strikerPlayer.getPlayerId().toString().trim())) {
                            isStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isStrikerNameExist) {
                        allPlayers.add(strikerPlayer);
                    }

                    Player nonStrikerPlayer = new Player(scorePad.getBallsB().get(i).getNonStrikerName(), Long.valueOf(scorePad.getBallsB().get(i).getNonStrikerId()));
                    boolean isNonStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(nonStrikerPlayer.getPlayerId().toString().trim())) {
                            isNonStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isNonStrikerNameExist) {
                        allPlayers.add(nonStrikerPlayer);
                    }
                }
            }
        }

        // Empty when the innings id is neither "A" nor "B", or when both ball lists are empty.
        return allPlayers;
    }

    /**
     * Builds the same candidate list as getOpeningStrikers, then filters it down to players who
     * can still come in to bat. For example, with candidates [p1, p2, p3], where p2 is recorded as
     * out and p3 is on strike on the last ball, only p1 is returned.
     */
    public List<Player> getStrikers(ScorePad scorePad) {
        List<Player> allPlayers = new ArrayList<>();
        // This collection step repeats getOpeningStrikers line for line; a change to how
        // candidates are gathered must be made in both methods to keep them in step.
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            if (scorePad.getBallsB().size() != 0) {
                for (int i = 0; i < scorePad.getBallsB().size(); i++) {
                    Player bowlerPlayer = new Player(scorePad.getBallsB().get(i).getBowlerName(), Long.valueOf(scorePad.getBallsB().get(i).getBowlerId()));
                    boolean isBowlerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(bowlerPlayer.getPlayerId().toString().trim())) {
                            isBowlerNameExist = true;
                            break;
                        }
                    }
                    if (!isBowlerNameExist) {
                        allPlayers.add(bowlerPlayer);
                    }

                    if (scorePad.getBallsB().get(i).getOutById() != 0) {
                        Player outPlayer = new Player(scorePad.getBallsB().get(i).getOutByName(), scorePad.getBallsB().get(i).getOutById());
                        boolean isOutPlayerNameExist = false;
                        for (int j = 0; j < allPlayers.size(); j++) {
                            if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(outPlayer.getPlayerId().toString().trim())) {
                                isOutPlayerNameExist = true;
                                break;
                            }
                        }
                        if (!isOutPlayerNameExist) {
                            allPlayers.add(outPlayer);
                        }
                    }
                }
            }
            if (scorePad.getBallsA().size() != 0) {
                for (int i = 0; i < scorePad.getBallsA().size(); i++) {
                    Player strikerPlayer = new Player(scorePad.getBallsA().get(i).getStrikerName(), Long.valueOf(scorePad.getBallsA().get(i).getStrikerId()));
                    boolean isStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(strikerPlayer.getPlayerId().toString().trim())) {
                            isStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isStrikerNameExist) {
                        allPlayers.add(strikerPlayer);
                    }

                    Player nonStrikerPlayer = new Player(scorePad.getBallsA().get(i).getNonStrikerName(), Long.valueOf(scorePad.getBallsA().get(i).getNonStrikerId()));
                    boolean isNonStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(nonStrikerPlayer.getPlayerId().toString().trim())) {
                            isNonStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isNonStrikerNameExist) {
                        allPlayers.add(nonStrikerPlayer);
                    }
                }
            }
        } else if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B")) {
            if (scorePad.getBallsA().size() != 0) {
                for (int i = 0; i < scorePad.getBallsA().size(); i++) {
                    Player bowlerPlayer = new Player(scorePad.getBallsA().get(i).getBowlerName(), Long.valueOf(scorePad.getBallsA().get(i).getBowlerId()));
                    boolean isBowlerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(bowlerPlayer.getPlayerId().toString().trim())) {
                            isBowlerNameExist = true;
                            break;
                        }
                    }
                    if (!isBowlerNameExist) {
                        allPlayers.add(bowlerPlayer);
                    }

                    if (scorePad.getBallsA().get(i).getOutById() != 0) {
                        Player outPlayer = new Player(scorePad.getBallsA().get(i).getOutByName(), scorePad.getBallsA().get(i).getOutById());
                        boolean isOutPlayerNameExist = false;
                        for (int j = 0; j < allPlayers.size(); j++) {
                            if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(outPlayer.getPlayerId().toString().trim())) {
                                isOutPlayerNameExist = true;
                                break;
                            }
                        }
                        if (!isOutPlayerNameExist) {
                            allPlayers.add(outPlayer);
                        }
                    }
                }
            }
            if (scorePad.getBallsB().size() != 0) {
                for (int i = 0; i < scorePad.getBallsB().size(); i++) {
                    Player strikerPlayer = new Player(scorePad.getBallsB().get(i).getStrikerName(), Long.valueOf(scorePad.getBallsB().get(i).getStrikerId()));
                    boolean isStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(strikerPlayer.getPlayerId().toString().trim())) {
                            isStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isStrikerNameExist) {
                        allPlayers.add(strikerPlayer);
                    }

                    Player nonStrikerPlayer = new Player(scorePad.getBallsB().get(i).getNonStrikerName(), Long.valueOf(scorePad.getBallsB().get(i).getNonStrikerId()));
                    boolean isNonStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(nonStrikerPlayer.getPlayerId().toString().trim())) {
                            isNonStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isNonStrikerNameExist) {
                        allPlayers.add(nonStrikerPlayer);
                    }
                }
            }
        }

        // Drop players who are already out or currently at the crease
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            // The label lets a match found in the inner dismissal scan jump straight to the next
            // candidate without running the crease check.
            players:
            for (int i = 0; i < allPlayers.size(); i++) {
                for (int j = 0; j < scorePad.getBallsA().size(); j++) {
                    // An exception while comparing one ball is swallowed, and the scan moves on to
                    // the next ball.
                    try {
                        // Long.equals is true only when the out player id is a Long with the same
                        // value, unlike the text comparisons used everywhere else in this class.
                        if (allPlayers.get(i).getPlayerId().equals(scorePad.getBallsA().get(j).getOutPlayerId())) {
                            // Removing shifts later entries left, so stepping i back makes the
                            // outer loop's increment land on the same index. For example, removing
                            // p2 at index 1 from [p1, p2, p3] sets i to 0, and the next pass
                            // checks p3, now at index 1.
                            allPlayers.remove(i--);
                            continue players;
                        }
                    } catch (Exception ignored) {
                    }
                }
                // The body runs only when the innings has at least one ball, so size() - 1 is a
                // valid index; every pass compares against the last ball's striker and
                // non-striker.
                for (int j = 0; j < scorePad.getBallsA().size(); j++) {
                    if (allPlayers.get(i).getPlayerId().toString().equalsIgnoreCase(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getStrikerId()) ||
                            allPlayers.get(i).getPlayerId().toString().equalsIgnoreCase(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getNonStrikerId())) {
                        // The break leaves the crease check at once, since the candidate at i has
                        // already been removed.
                        allPlayers.remove(i--);
                        break;
                    }
                }
            }
        } else {
            // Used for innings "B" and also for any other innings id, where the candidate list is
            // already empty.
            players:
            for (int i = 0; i < allPlayers.size(); i++) {
                for (int j = 0; j < scorePad.getBallsB().size(); j++) {
                    try {
                        if (allPlayers.get(i).getPlayerId().equals(scorePad.getBallsB().get(j).getOutPlayerId())) {
                            allPlayers.remove(i--);
                            continue players;
                        }
                    } catch (Exception ignored) {
                    }
                }
                for (int j = 0; j < scorePad.getBallsB().size(); j++) {
                    if (allPlayers.get(i).getPlayerId().toString().equalsIgnoreCase(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getStrikerId()) ||
                            allPlayers.get(i).getPlayerId().toString().equalsIgnoreCase(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getNonStrikerId())) {
                        allPlayers.remove(i--);
                        break;
                    }
                }
            }
        }
        // Returned in the same first-seen order as the candidates, minus the removed players.
        return allPlayers;
    }

    /**
     * Collects the fielding side for the current innings with the roles swapped: strikers and
     * non-strikers from the other innings' balls first, then bowlers and dismissing players from
     * the current innings. For example, with inning "A", a batter from ballsB and a bowler from
     * ballsA with the same id appear once. Nobody is filtered out, so the bowler of the last ball
     * stays in the list.
     */
    public List<Player> getBowlers(ScorePad scorePad) {
        List<Player> allPlayers = new ArrayList<>();
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            if (scorePad.getBallsB().size() != 0) {
                for (int i = 0; i < scorePad.getBallsB().size(); i++) {
                    Player strikerPlayer = new Player(scorePad.getBallsB().get(i).getStrikerName(), Long.valueOf(scorePad.getBallsB().get(i).getStrikerId()));
                    boolean isStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(strikerPlayer.getPlayerId().toString().trim())) {
                            isStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isStrikerNameExist) {
                        allPlayers.add(strikerPlayer);
                    }

                    Player nonStrikerPlayer = new Player(scorePad.getBallsB().get(i).getNonStrikerName(), Long.valueOf(scorePad.getBallsB().get(i).getNonStrikerId()));
                    boolean isNonStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(nonStrikerPlayer.getPlayerId().toString().trim())) {
                            isNonStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isNonStrikerNameExist) {
                        allPlayers.add(nonStrikerPlayer);
                    }
                }
            }
            // Current-innings bowlers are parsed from their id with Long.valueOf and deduplicated
            // by trimmed, case-insensitive id text, the same way as the batters above.
            if (scorePad.getBallsA().size() != 0) {
                for (int i = 0; i < scorePad.getBallsA().size(); i++) {
                    Player bowlerPlayer = new Player(scorePad.getBallsA().get(i).getBowlerName(), Long.valueOf(scorePad.getBallsA().get(i).getBowlerId()));
                    boolean isBowlerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(bowlerPlayer.getPlayerId().toString().trim())) {
                            isBowlerNameExist = true;
                            break;
                        }
                    }
                    if (!isBowlerNameExist) {
                        allPlayers.add(bowlerPlayer);
                    }

                    // As in the other builders, an out-by id of 0 adds no dismissing player.
                    if (scorePad.getBallsA().get(i).getOutById() != 0) {
                        Player outPlayer = new Player(scorePad.getBallsA().get(i).getOutByName(), scorePad.getBallsA().get(i).getOutById());
                        boolean isOutPlayerNameExist = false;
                        for (int j = 0; j < allPlayers.size(); j++) {
                            if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(outPlayer.getPlayerId().toString().trim())) {
                                isOutPlayerNameExist = true;
                                break;
                            }
                        }
                        if (!isOutPlayerNameExist) {
                            allPlayers.add(outPlayer);
                        }
                    }
                }
            }
        } else if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B")) {
            // Mirror for innings "B": ballsA batters, then ballsB bowlers and out-by players; any
            // other innings id returns an empty list.
            if (scorePad.getBallsA().size() != 0) {
                for (int i = 0; i < scorePad.getBallsA().size(); i++) {
                    Player strikerPlayer = new Player(scorePad.getBallsA().get(i).getStrikerName(), Long.valueOf(scorePad.getBallsA().get(i).getStrikerId()));
                    boolean isStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(strikerPlayer.getPlayerId().toString().trim())) {
                            isStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isStrikerNameExist) {
                        allPlayers.add(strikerPlayer);
                    }

                    Player nonStrikerPlayer = new Player(scorePad.getBallsA().get(i).getNonStrikerName(), Long.valueOf(scorePad.getBallsA().get(i).getNonStrikerId()));
                    boolean isNonStrikerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(nonStrikerPlayer.getPlayerId().toString().trim())) {
                            isNonStrikerNameExist = true;
                            break;
                        }
                    }
                    if (!isNonStrikerNameExist) {
                        allPlayers.add(nonStrikerPlayer);
                    }
                }
            }
            if (scorePad.getBallsB().size() != 0) {
                for (int i = 0; i < scorePad.getBallsB().size(); i++) {
                    Player bowlerPlayer = new Player(scorePad.getBallsB().get(i).getBowlerName(), Long.valueOf(scorePad.getBallsB().get(i).getBowlerId()));
                    boolean isBowlerNameExist = false;
                    for (int j = 0; j < allPlayers.size(); j++) {
                        if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(bowlerPlayer.getPlayerId().toString().trim())) {
                            isBowlerNameExist = true;
                            break;
                        }
                    }
                    if (!isBowlerNameExist) {
                        allPlayers.add(bowlerPlayer);
                    }

                    if (scorePad.getBallsB().get(i).getOutById() != 0) {
                        Player outPlayer = new Player(scorePad.getBallsB().get(i).getOutByName(), scorePad.getBallsB().get(i).getOutById());
                        boolean isOutPlayerNameExist = false;
                        for (int j = 0; j < allPlayers.size(); j++) {
                            if (allPlayers.get(j).getPlayerId().toString().trim().equalsIgnoreCase(outPlayer.getPlayerId().toString().trim())) {
                                isOutPlayerNameExist = true;
                                break;
                            }
                        }
                        if (!isOutPlayerNameExist) {
                            allPlayers.add(outPlayer);
                        }
                    }
                }
            }
        }

        return allPlayers;
    }

    /**
     * A name counts as taken if it matches, ignoring case, the striker, non-striker, bowler or
     * out-by name of any ball in either innings. The method returns false at the first match, and
     * true when both lists are empty or nothing matches.
     */
    public boolean isNameAvailable(ScorePad scorePad, String name) {
        for (int i = 0; i < scorePad.getBallsA().size(); i++) {
            if (scorePad.getBallsA().get(i).getStrikerName().equalsIgnoreCase(name)
                    || scorePad.getBallsA().get(i).getNonStrikerName().equalsIgnoreCase(name)
                    || scorePad.getBallsA().get(i).getBowlerName().equalsIgnoreCase(name)
                    || scorePad.getBallsA().get(i).getOutByName().equalsIgnoreCase(name)) {
                return false;
            }
        }

        for (int i = 0; i < scorePad.getBallsB().size(); i++) {
            if (scorePad.getBallsB().get(i).getStrikerName().equalsIgnoreCase(name)
                    || scorePad.getBallsB().get(i).getNonStrikerName().equalsIgnoreCase(name)
                    || scorePad.getBallsB().get(i).getBowlerName().equalsIgnoreCase(name)
                    || scorePad.getBallsB().get(i).getOutByName().equalsIgnoreCase(name)) {
                return false;
            }
        }

        return true;
    }

    /**
     * True only when the current innings' last ball closes an over according to isLastBallOfOver
     * and is neither a no-ball nor a wide. Any ball type containing "NB" counts as a no-ball,
     * while a wide must be exactly "WB". For example, a last ball "4.0" of type "LB" after "3.5"
     * gives true, but a last ball "4.0" of type "WB" gives false.
     */
    public boolean isBowlerCompletedOver(ScorePad scorePad) {
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            // The size check comes first, so an empty innings returns false before any index is
            // read.
            if (scorePad.getBallsA().size() > 0 && isLastBallOfOver(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver(), scorePad, 1) &&
                    !scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().contains("NB") &&
                    !scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                return true;
            }
        } else {
            if (scorePad.getBallsB().size() > 0 && isLastBallOfOver(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver(), scorePad, 2) &&
                    !scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().contains("NB") &&
                    !scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                return true;
            }
        }
        return false;
    }

    /**
     * With both innings recorded, states the match result; otherwise states the chase target from
     * total.
     */
    public String getEndInningsTitle(ScorePad scorePad, Long total) {
        // Both innings must have at least one ball, even if one side has scored 0 runs.
        if (scorePad.getBallsA().size() != 0 && scorePad.getBallsB().size() != 0) {
            int totalRunsA = 0;
            int totalRunsB = 0;
            // Each side's total is the sum of run normal plus run extra over all its balls.
            for (Ball ball : scorePad.getBallsA()) {
                totalRunsA += (ball.getRunNormal() + ball.getRunExtra());
            }
            for (Ball ball : scorePad.getBallsB()) {
                totalRunsB += (ball.getRunNormal() + ball.getRunExtra());
            }
            // A level score is reported as a tie before the toss is looked at.
            if (totalRunsA != totalRunsB) {
                // The toss winner and its choice decide which side batted first. The side batting
                // first wins "by N runs", and the side batting second is reported only as having
                // won. A toss winner other than "A" is treated as team B, and any choice other
                // than "Bat" is treated as fielding.
                if (scorePad.getMatchInfo().getTossWon().equalsIgnoreCase("A")) {
                    // For example, with team A winning the toss and choosing to bat, 150 against
                    // 140 gives "<teamA> won the match by 10 runs", and 140 against 150 gives
                    // "<teamB> has won the match".
                    if (scorePad.getMatchInfo().getTossOpted().equalsIgnoreCase("Bat")) {
                        if (totalRunsA > totalRunsB) {
                            return scorePad.getMatchInfo().getTeamA() + " won the match by " + (totalRunsA - totalRunsB) + " runs";
                        } else {
                            return scorePad.getMatchInfo().getTeamB() + " has won the match";
                        }
                    } else {
                        // Team A chose to field, so team B batted first: team B wins by the margin
                        // when ahead, otherwise team A has won.
                        if (totalRunsA < totalRunsB) {
                            return scorePad.getMatchInfo().getTeamB() + " won the match by " + (totalRunsB - totalRunsA) + " runs";
                        } else {
                            return scorePad.getMatchInfo().getTeamA() + " has won the match";
                        }
                    }
                } else {
                    // Team B won the toss and batted, so team B batted first and the margin goes
                    // to team B.
                    if (scorePad.getMatchInfo().getTossOpted().equalsIgnoreCase("Bat")) {
                        if (totalRunsA < totalRunsB) {
                            return scorePad.getMatchInfo().getTeamB() + " won the match by " + (totalRunsB - totalRunsA) + " runs";
                        } else {
                            return scorePad.getMatchInfo().getTeamA() + " has won the match";
                        }
                    } else {
                        // Team B won the toss and fielded, so team A batted first and the margin
                        // goes to team A.
                        if (totalRunsA > totalRunsB) {
                            return scorePad.getMatchInfo().getTeamA() + " won the match by " + (totalRunsA - totalRunsB) + " runs";
                        } else {
                            return scorePad.getMatchInfo().getTeamB() + " has won the match";
                        }
                    }
                }
            } else {
                return "Match tie with " + totalRunsA + " runs";
            }
        } else {
            // The target is one more than the total passed in; for example, a total of 149 gives a
            // target of 150 runs.
            return "End of Innings with a target of " + (total + 1) + " runs";
        }
    }

    /**
     * True only while both innings have balls and the side batting now has passed the other side's
     * total. Totals are run normal plus run extra summed over each list.
     */
    public boolean isRunAchieved(ScorePad scorePad) {
        if (scorePad.getBallsA().size() != 0 && scorePad.getBallsB().size() != 0) {
            int temp = 0;
            for (Ball ball : scorePad.getBallsA()) {
                temp = temp + ball.getRunNormal().intValue() + ball.getRunExtra().intValue();
            }
            int temp1 = 0;
            for (Ball ball : scorePad.getBallsB()) {
                temp1 = temp1 + ball.getRunNormal().intValue() + ball.getRunExtra().intValue();
            }
            // Innings "A" needs A's total strictly above B's, and innings "B" needs B strictly
            // above A; equal totals give false. For example, in innings "B", A 120 against B 121
            // gives true.
            if ((temp > temp1 && scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) ||
                    (temp < temp1 && scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the over as "whole.ball", split on a literal dot. It is the last ball of an over when
     * the ball part is "0", the whole part is not "0", and the ball before it in the chosen list
     * has a different over string. Type 1 uses ballsA, and any other value uses ballsB.
     */
    public boolean isLastBallOfOver(String over, ScorePad scorePad, int type) {
        // The whole-part check keeps "0.0" from counting as an over end. An over string without a
        // dot throws ArrayIndexOutOfBoundsException here.
        if (over.split("[.]")[1].equalsIgnoreCase("0") && !over.split("[.]")[0].equalsIgnoreCase("0")) {
            if (type == 1) {
                // For example, "3.0" after "2.5" is an over end, but "3.0" after another "3.0" is
                // not, so only the first ball recorded at x.0 counts. The chosen list needs at
                // least two balls once the over reads x.0 with x not 0; otherwise get(-1) throws.
                return !scorePad.getBallsA().get(scorePad.getBallsA().size() - 2).getOver().equalsIgnoreCase(over);
            } else {
                return !scorePad.getBallsB().get(scorePad.getBallsB().size() - 2).getOver().equalsIgnoreCase(over);
            }
        }
        return false;
    }

    /**
     * The innings is complete when its last ball reaches exactly the match's over count at ".0",
     * or when the chase has passed the target.
     */
    public boolean isInningsOrRunsCompletion(ScorePad scorePad) {
        if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            // The whole part is compared as text with the match over setting, so a last ball
            // "20.0" matches an over setting of "20", but not "020".
            if (scorePad.getBallsA().size() != 0 && scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver().split("[.]")[0]
                    .equalsIgnoreCase(scorePad.getMatchInfo().getOver()) && scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver().split("[.]")[1].equalsIgnoreCase("0")) {
                return true;
            }
        } else {
            if (scorePad.getBallsB().size() != 0 && scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver().split("[.]")[0]
                    .equalsIgnoreCase(scorePad.getMatchInfo().getOver()) && scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver().split("[.]")[1].equalsIgnoreCase("0")) {
                return true;
            }
        }

        // Checked after the over limit, so either condition alone is enough to return true.
        if (isRunAchieved(scorePad)) {
            return true;
        }

        return false;
    }

    // Strike changes on an odd number of runs run, or on an even number when the over has just ended
    public boolean isToChangeStrike(ScorePad scorePad) {
        boolean isStrikeChange = false;
        // Any exception while reading the last ball or the match settings, including from
        // isLastBallOfOver, is swallowed and the method returns false.
        try {
            if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("A") && scorePad.getBallsA().size() != 0) {
                // At an over end the parity test is reversed: the batters change ends between
                // overs anyway, so an even count keeps them swapped and returns true, while an odd
                // count returns false.
                if (isLastBallOfOver(scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getOver(), scorePad, 1)) {
                    // An empty ball type is a plain delivery, judged on runs run (run normal). For
                    // example, 2 runs on the last ball of an over gives true.
                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("")) {
                        if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunNormal() % 2 == 0) {
                            return true;
                        }
                    } else if (!scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("LB") &&
                            !scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("BYE")) {
                        // Wides must be exactly "WB", while no-balls are matched by containing
                        // "NB". Any other type that is not empty, "LB" or "BYE" reaches neither
                        // branch, and the method returns false.
                        if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                            // When the wide-run setting is "Y", one run of the extras is taken off
                            // before the parity test, so only the runs run decide it. For example,
                            // run extra 3 gives 2, which is even.
                            if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                                if ((scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunExtra() - 1) % 2 == 0) {
                                    return true;
                                }
                            } else {
                                if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunExtra() % 2 == 0) {
                                    return true;
                                }
                            }
                        } else if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().contains("NB")) {
                            // The same "Y" setting for no-balls takes one run off the extras,
                            // except for type "NBS", which is judged on run normal in both
                            // branches.
                            if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                                // For example, an "NBS" ball with run normal 4 at an over end
                                // gives true.
                                if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunNormal() % 2 == 0) {
                                        return true;
                                    }
                                } else {
                                    if ((scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunExtra() - 1) % 2 == 0) {
                                        return true;
                                    }
                                }
                            } else {
                                if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunNormal() % 2 == 0) {
                                        return true;
                                    }
                                } else {
                                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunExtra() % 2 == 0) {
                                        return true;
                                    }
                                }
                            }
                        }
                    } else {
                        // Leg byes and byes are run runs recorded as extras, so they are judged on
                        // run extra with no penalty taken off.
                        if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunExtra() % 2 == 0) {
                            return true;
                        }
                    }
                } else {
                    // Mid-over case: an odd number of runs run swaps the batters, and even keeps
                    // them.
                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("")) {
                        // For example, 1 run off a plain delivery mid-over gives 1 % 2 != 0, which
                        // is true.
                        if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunNormal() % 2 != 0) {
                            return true;
                        }
                    } else if (!scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("LB") &&
                            !scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("BYE")) {
                        if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                            if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                                // For example, with wide runs counted, run extra 2 gives 1, which
                                // is odd, so the batters swap.
                                if ((scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunExtra() - 1) % 2 != 0) {
                                    return true;
                                }
                            } else {
                                if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunExtra() % 2 != 0) {
                                    return true;
                                }
                            }
                        } else if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().contains("NB")) {
                            if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                                if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunNormal() % 2 != 0) {
                                        return true;
                                    }
                                } else {
                                    if ((scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunExtra() - 1) % 2 != 0) {
                                        return true;
                                    }
                                }
                            } else {
                                if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunNormal() % 2 != 0) {
                                        return true;
                                    }
                                } else {
                                    if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunExtra() % 2 != 0) {
                                        return true;
                                    }
                                }
                            }
                        }
                    } else {
                        if (scorePad.getBallsA().get(scorePad.getBallsA().size() - 1).getRunExtra() % 2 != 0) {
                            return true;
                        }
                    }
                }
            } else if (scorePad.getMatchInfo().getInningId().equalsIgnoreCase("B") && scorePad.getBallsB().size() != 0) {
                // Mirror of the innings "A" logic, reading ballsB and passing type 2 to
                // isLastBallOfOver.
                if (isLastBallOfOver(scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getOver(), scorePad, 2)) {
                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("")) {
                        if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunNormal() % 2 == 0) {
                            return true;
                        }
                    } else if (!scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("LB") &&
                            !scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("BYE")) {
                        if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                            if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                                if ((scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunExtra() - 1) % 2 == 0) {
                                    return true;
                                }
                            } else {
                                if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunExtra() % 2 == 0) {
                                    return true;
                                }
                            }
                        } else if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().contains("NB")) {
                            if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                                if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunNormal() % 2 == 0) {
                                        return true;
                                    }
                                } else {
                                    if ((scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunExtra() - 1) % 2 == 0) {
                                        return true;
                                    }
                                }
                            } else {
                                if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunNormal() % 2 == 0) {
                                        return true;
                                    }
                                } else {
                                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunExtra() % 2 == 0) {
                                        return true;
                                    }
                                }
                            }
                        }
                    } else {
                        if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunExtra() % 2 == 0) {
                            return true;
                        }
                    }
                } else {
                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("")) {
                        if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunNormal() % 2 != 0) {
                            return true;
                        }
                    } else if (!scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("LB") &&
                            !scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("BYE")) {
                        if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                            if (scorePad.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                                if ((scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunExtra() - 1) % 2 != 0) {
                                    return true;
                                }
                            } else {
                                if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunExtra() % 2 != 0) {
                                    return true;
                                }
                            }
                        } else if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().contains("NB")) {
                            if (scorePad.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                                if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunNormal() % 2 != 0) {
                                        return true;
                                    }
                                } else {
                                    if ((scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunExtra() - 1) % 2 != 0) {
                                        return true;
                                    }
                                }
                            } else {
                                if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunNormal() % 2 != 0) {
                                        return true;
                                    }
                                } else {
                                    if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunExtra() % 2 != 0) {
                                        return true;
                                    }
                                }
                            }
                        }
                    } else {
                        if (scorePad.getBallsB().get(scorePad.getBallsB().size() - 1).getRunExtra() % 2 != 0) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no branch returned true: an unhandled ball type, an innings id other than
        // "A" or "B", an empty ball list, or a caught exception.
        return isStrikeChange;
    }

    /**
     * Suffixes the name with _1 up to _29 and returns the first form not used anywhere in either
     * innings. For example, if "Guest_1" appears in a ball, "Guest_2" is returned.
     */
    public String getNewName(ScorePad scorePad, String oldName) {
        for (int i = 1; i < 30; i++) {
            if (isNameAvailable(scorePad, oldName + "_" + i)) {
                return oldName + "_" + i;
            }
        }
        // When all 29 suffixed names are taken, the original name is returned unchanged.
        return oldName;
    }

    /**
     * Builds a long dynamic link from the stored base URL and match ID, the app's package name,
     * and the stored title, description and image, then asks Firebase Dynamic Links to shorten it.
     * A successful task shares the short link and an unsuccessful one falls back to the long link.
     */
    public void shareMatch(Activity activity, ScorePad match) {
        // Each value is passed through Uri.encode, so a stored deep link that carries its own "?"
        // or "&" stays inside the link parameter and does not split the outer query. Each value is
        // read from a new SharedPrefesHelper on the activity.
        String deeplink = "https://tally.links.example/?link=" + Uri.encode(new SharedPrefesHelper(activity).getDeeplinkUrl() +
                match.getMatchInfo().getMatchId()) + "&apn=" + Uri.encode(activity.getApplicationContext().getPackageName()) +
                "&st=" + Uri.encode(new SharedPrefesHelper(activity).getDeeplinkTitle()) + "&sd=" + Uri.encode(new SharedPrefesHelper(activity).getDeeplinkDescription()) +
                "&si=" + Uri.encode(new SharedPrefesHelper(activity).getDeeplinkImage());
        // initLoader must run before show, since it creates the dialog that the field holds and
        // the listeners dismiss.
        initLoader(activity);
        dialogLoader.show();
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(deeplink))
                .buildShortDynamicLink()
                .addOnCompleteListener(task -> {
                    // Once the activity is destroyed, the callback does nothing: no dismiss and no
                    // share.
                    if (activity.isDestroyed()) return;
                    dialogLoader.dismiss();
                    // On success the short link is shared; any unsuccessful completion still
                    // shares the long link, so the user gets a link either way.
                    if (task.isSuccessful()) {
                        startShare(activity, task.getResult().getShortLink().toString(), match);
                    } else {
                        startShare(activity, deeplink, match);
                    }
                })
                .addOnFailureListener(e -> dialogLoader.dismiss());
    }

    /**
     * Sends a plain-text share through a system chooser; it needs no loader and takes any link, so
     * shareMatch passes it either the short or the long link.
     */
    public void startShare(Activity activity, String link, ScorePad match) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The text reads "<teamA> V/S <teamB> on <date>", then a blank line, the "*Scorecard:*"
        // heading, the stored deep-link URL followed by the match id, and a closing line with the
        // link passed in.
        sendIntent.putExtra(Intent.EXTRA_TEXT, match.getMatchInfo().getTeamA() + " V/S " +
                match.getMatchInfo().getTeamB() + " on " + match.getMatchInfo().getMatchDate() + "\n\n" +
                "*Scorecard:*" + "\n" + new SharedPrefesHelper(activity).getDeeplinkUrl() + match.getMatchInfo().getMatchId() +
                "\n\nCheck via Tally App " + link);
        // Wrapping the intent in createChooser shows the app picker on every share, instead of a
        // remembered default app.
        activity.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * Builds a new loader dialog on each call, without reusing the previous one.
     */
    private void initLoader(Activity activity) {
        dialogLoader = new Dialog(activity);
        // A transparent window background leaves only the loader layout visible.
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature has to come before setContentView, which Android requires for
        // window features.
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A non-cancelable dialog cannot be closed by back or an outside tap, so only the share
        // listeners dismiss it.
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

}
