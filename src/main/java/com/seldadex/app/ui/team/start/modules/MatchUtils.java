/*
 * Works out cricket scoring decisions from a ScorePad that holds both squads and one ball list per
 * innings. It answers who can bat or bowl next, whether an over, innings or match has ended,
 * whether the batters swap ends, and what the result banner says. Almost every method keys on the
 * match info's inning id: "A" reads team A's squad and ballsA, and other ids read team B's data.
 * The over labels on balls are "over.ball" strings, and isLastBallOfOver is the shared test behind
 * isBowlerCompletedOver and isToChangeStrike. Sharing is a separate path: shareMatch shows a
 * loader dialog held in a field, asks Firebase Dynamic Links for a short link, then passes the
 * short or long link to startShare.
 */
package com.seldadex.app.ui.team.start.modules;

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
 * The only field is the loader dialog. The scoring methods only read the ScorePad and recompute
 * totals from the ball lists on every call, so they keep nothing between calls.
 */
public class MatchUtils {


    /**
     * Lists the batting side for the current innings. Inning id "A" (any case) copies team A's
     * squad and "B" copies team B's; any other id gives an empty list. Each entry is a new Player
     * built from name, id and image, so removing entries from the result leaves the squad lists
     * untouched.
     */
    public List<Player> getOpeningStrikers(ScorePad currentMatch) {
        List<Player> strikers = new ArrayList<>();
        if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            for (int i = 0; i < currentMatch.getTeamAplayer().size(); i++) {
                Player player = new Player(currentMatch.getTeamAplayer().get(i).getName(), currentMatch.getTeamAplayer().get(i).getId());
                player.setImage(currentMatch.getTeamAplayer().get(i).getImage());
                strikers.add(player);
            }
        } else if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("B")) {
            for (int i = 0; i < currentMatch.getTeamBplayer().size(); i++) {
                Player player = new Player(currentMatch.getTeamBplayer().get(i).getName(), currentMatch.getTeamBplayer().get(i).getId());
                player.setImage(currentMatch.getTeamBplayer().get(i).getImage());
                strikers.add(player);
            }
        }
        return strikers;
    }

    /**
     * Returns the batters still waiting to bat. It starts from the batting squad, removes the
     * current pair, then removes anyone named as striker, non-striker or dismissed player on any
     * ball of the current innings.
     */
    public List<Player> getStrikers(ScorePad currentMatch, String strikerId, String nonStrikerId) {
        List<Player> strikers = new ArrayList<>();
        if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            for (int i = 0; i < currentMatch.getTeamAplayer().size(); i++) {
                Player player = new Player(currentMatch.getTeamAplayer().get(i).getName(), currentMatch.getTeamAplayer().get(i).getId());
                player.setImage(currentMatch.getTeamAplayer().get(i).getImage());
                strikers.add(player);
            }
        } else if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("B")) {
            for (int i = 0; i < currentMatch.getTeamBplayer().size(); i++) {
                Player player = new Player(currentMatch.getTeamBplayer().get(i).getName(), currentMatch.getTeamBplayer().get(i).getId());
                player.setImage(currentMatch.getTeamBplayer().get(i).getImage());
                strikers.add(player);
            }
        }
        // First pass removes the current pair; count stops it after two removals, so at most two
        // entries go here.
        int count = 0;
        for (int i = 0; i < strikers.size(); i++) {
            // Squad ids are trimmed before comparing, while strikerId and nonStrikerId are
            // compared as passed in, without case.
            String playerId = strikers.get(i).getPlayerId().toString().trim();
            if (!playerId.equalsIgnoreCase(strikerId) && !playerId.equalsIgnoreCase(nonStrikerId)) {
                continue;
            } else {
                // Stepping the index back re-examines the slot the next player shifted into. For
                // example, removing index 0 of [p1, p2, p3] sets i to -1, the loop raises it to 0,
                // and p2 is checked next.
                strikers.remove(i);
                i--;
                count++;
                if (count == 2) {
                    break;
                }
            }
        }

        // Second pass walks every ball and drops any remaining candidate who appears on it, so
        // someone who has already batted or been dismissed is not offered again. Any inning id
        // other than "A" reads ballsB here.
        if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            for (int i = 0; i < currentMatch.getBallsA().size(); i++) {
                for (int j = 0; j < strikers.size(); j++) {
                    String playerId = strikers.get(j).getPlayerId().toString().trim();
                    String strikerPlayerId = currentMatch.getBallsA().get(i).getStrikerId().trim();
                    String nonStrikerPlayerId = currentMatch.getBallsA().get(i).getNonStrikerId().trim();
                    String strikerOutPlayerId = currentMatch.getBallsA().get(i).getOutPlayerId().toString().trim();
                    if (!playerId.equalsIgnoreCase(strikerPlayerId) && !playerId.equalsIgnoreCase(nonStrikerPlayerId) && !playerId.equalsIgnoreCase(strikerOutPlayerId)) {
                        continue;
                    } else {
                        // Same index step-back as in the first pass, so no candidate is skipped
                        // after a removal.
                        strikers.remove(j);
                        j--;

                    }
                }
            }
        } else {
            for (int i = 0; i < currentMatch.getBallsB().size(); i++) {
                for (int j = 0; j < strikers.size(); j++) {
                    String playerId = strikers.get(j).getPlayerId().toString().trim();
                    String strikerPlayerId = currentMatch.getBallsB().get(i).getStrikerId().trim();
                    String nonStrikerPlayerId = currentMatch.getBallsB().get(i).getNonStrikerId().trim();
                    String strikerOutPlayerId = currentMatch.getBallsB().get(i).getOutPlayerId().toString().trim();
                    if (!playerId.equalsIgnoreCase(strikerPlayerId) && !playerId.equalsIgnoreCase(nonStrikerPlayerId) && !playerId.equalsIgnoreCase(strikerOutPlayerId)) {
                        continue;
                    } else {
                        strikers.remove(j);
                        j--;
                    }
                }
            }
        }
        return strikers;
    }

    /**
     * Lists the fielding side: team B's squad while "A" bats, team A's while "B" bats, and an
     * empty list for any other id. Entries are fresh Player objects, as in getOpeningStrikers.
     */
    public List<Player> getBowlers(ScorePad currentMatch) {
        List<Player> bowlers = new ArrayList<>();
        if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            for (int i = 0; i < currentMatch.getTeamBplayer().size(); i++) {
                Player player = new Player(currentMatch.getTeamBplayer().get(i).getName(), currentMatch.getTeamBplayer().get(i).getId());
                player.setImage(currentMatch.getTeamBplayer().get(i).getImage());
                bowlers.add(player);
            }
        } else if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("B")) {
            for (int i = 0; i < currentMatch.getTeamAplayer().size(); i++) {
                Player player = new Player(currentMatch.getTeamAplayer().get(i).getName(), currentMatch.getTeamAplayer().get(i).getId());
                player.setImage(currentMatch.getTeamAplayer().get(i).getImage());
                bowlers.add(player);
            }

        }
        return bowlers;
    }

    /**
     * True when the newest ball of the current innings closes an over. Its label must pass
     * isLastBallOfOver, and its type must not contain "NB" and must not equal "WB". An empty
     * innings returns false. Any id other than "A" reads ballsB and passes 2 to isLastBallOfOver.
     */
    public boolean isBowlerCompletedOver(ScorePad currentMatch) {
        if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            if (currentMatch.getBallsA().size() > 0 && isLastBallOfOver(currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getOver(), currentMatch, 1) && !currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().contains("NB")
                    && !currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                return true;
            } else {
                return false;
            }
        } else {
            if (currentMatch.getBallsB().size() > 0 && isLastBallOfOver(currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getOver(), currentMatch, 2) && !currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().contains("NB")
                    && !currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Builds the banner for the end of an innings. While either innings has no balls, the first
     * innings has just ended and the target is totalRuns + 1; for example, 150 gives "target of
     * 151 runs". totalRuns is read only on that path, and being an Integer it must not be null
     * there.
     */
    public String getEndInningsTitle(ScorePad currentMatch, Integer totalRuns) {
        if (currentMatch.getBallsA().size() == 0 || currentMatch.getBallsB().size() == 0) {
            return "End of Innings with a target of " + (totalRuns + 1) + " runs";
        } else {
            // Each side's total is bat runs plus extras over all its balls, and each ball with a
            // non-empty out type counts as one wicket.
            int scoreA = 0, totalOutsA = 0;
            for (Ball ball : currentMatch.getBallsA()) {
                scoreA = scoreA + ball.getRunNormal() + ball.getRunExtra();
                if (!ball.getOutType().isEmpty()) {
                    totalOutsA++;
                }
            }
            int scoreB = 0, totalOutsB = 0;
            for (Ball ball : currentMatch.getBallsB()) {
                scoreB = scoreB + ball.getRunNormal() + ball.getRunExtra();
                if (!ball.getOutType().isEmpty()) {
                    totalOutsB++;
                }
            }
            // Wickets available are the smaller squad size minus one. With squads of 11 and 12
            // this is 10.
            List<Player> players = currentMatch.getTeamAplayer().size() < currentMatch.getTeamBplayer().size() ? currentMatch.getTeamAplayer() : currentMatch.getTeamBplayer();
            int totalPlayers = players.size() - 1;
            // The toss decides who batted first. A winning and opting "Bat", or B winning and
            // opting anything else, means A batted first; the other two cases mean B did. If the
            // side that batted first wins, the run margin is reported; if the chasing side wins,
            // totalPlayers minus its own wickets lost is reported.
            if (scoreA != scoreB) {
                if (currentMatch.getMatchInfo().getTossWon().equalsIgnoreCase("A")) {
                    if (currentMatch.getMatchInfo().getTossOpted().equalsIgnoreCase("Bat")) {
                        if (scoreA > scoreB) {
                            return (currentMatch.getMatchInfo().getTeamA() + " won the match by " + (scoreA - scoreB + " runs"));
                        } else {
                            // Example: A batted first and made 160, and B made 161 with 4 wickets
                            // down using 11-player squads, giving 10 - 4 = 6 wickets.
                            return (currentMatch.getMatchInfo().getTeamB() + " won the match by " + (totalPlayers - totalOutsB + " wickets"));
                        }
                    } else {
                        if (scoreA < scoreB) {
                            return (currentMatch.getMatchInfo().getTeamB() + " won the match by " + (scoreB - scoreA + " runs"));
                        } else {
                            return (currentMatch.getMatchInfo().getTeamA() + " won the match by " + (totalPlayers - totalOutsA + " wickets"));
                        }
                    }
                } else {
                    if (currentMatch.getMatchInfo().getTossOpted().equalsIgnoreCase("Bat")) {

                        if (scoreA < scoreB) {
                            return (currentMatch.getMatchInfo().getTeamB() + " won the match by " + (scoreB - scoreA + " runs"));
                        } else {
                            return (currentMatch.getMatchInfo().getTeamA() + " won the match by " + (totalPlayers - totalOutsA + " wickets"));
                        }
                    } else {
                        if (scoreA > scoreB) {
                            return (currentMatch.getMatchInfo().getTeamA() + " won the match by " + (scoreA - scoreB + " runs"));
                        } else {
                            return (currentMatch.getMatchInfo().getTeamB() + " won the match by " + (totalPlayers - totalOutsB + " wickets"));
                        }
                    }
                }
            } else {
                // Equal totals are reported as a tie before any toss lookup, whichever side batted
                // first.
                return ("Match tie with " + scoreA + " runs");
            }
        }
    }

    /**
     * True only when both innings have at least one ball and the side now batting has passed the
     * other's total. Inning "A" needs scoreA > scoreB and inning "B" needs scoreB > scoreA. Level
     * scores return false.
     */
    public boolean isRunAchieved(ScorePad currentMatch) {
        if (currentMatch.getBallsA().size() == 0 || currentMatch.getBallsB().size() == 0) {
            return false;
        } else {
            int scoreA = 0;
            for (Ball ball : currentMatch.getBallsA()) {
                scoreA = scoreA + ball.getRunNormal() + ball.getRunExtra();

            }
            int scoreB = 0;
            for (Ball ball : currentMatch.getBallsB()) {
                scoreB = scoreB + ball.getRunNormal() + ball.getRunExtra();
            }
            if ((scoreA > scoreB && currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("A")) || (scoreA < scoreB && currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("B"))) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Tests an "over.ball" label, where a ball part of "0" means the over count has just rolled
     * over. The label counts only if the previous ball in the chosen innings carried a different
     * label. inningId 1 selects ballsA and any other value selects ballsB. For example, "2.5" then
     * "3.0" gives true, while two balls both labelled "3.0" give false. "0.0" and any label whose
     * ball part is not "0" give false.
     */
    public boolean isLastBallOfOver(String over, ScorePad currentMatch, int inningId) {
        // A label with no dot throws ArrayIndexOutOfBoundsException here.
        String ball = over.split("[.]")[1];
        if (ball.equalsIgnoreCase("0") && !over.split("[.]")[0].equalsIgnoreCase("0")) {
            if (inningId == 1) {
                // This branch needs at least two balls in the list; with only one ball the index
                // is -1 and get throws.
                if (!currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 2).getOver().equalsIgnoreCase(over)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (!currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 2).getOver().equalsIgnoreCase(over)) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }

    }

    /**
     * Decides whether the current innings is over by checking three things in order. First,
     * whether the newest ball's label is exactly "<over limit>.0", compared as strings, such as
     * limit "20" and label "20.0". Second, whether dismissals equal the smaller squad size minus
     * one. Third, whether isRunAchieved reports the chase won.
     */
    public boolean isInningsOrRunsCompletion(ScorePad currentMatch) {
        List<Player> players = currentMatch.getTeamAplayer().size() < currentMatch.getTeamBplayer().size() ? currentMatch.getTeamAplayer() : currentMatch.getTeamBplayer();
        int totalPlayers = players.size() - 1;
        if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("A")) {
            // The size check keeps get(size - 1) off an empty list; an empty innings falls through
            // to counting zero outs.
            if (currentMatch.getBallsA().size() != 0 && currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getOver().split("[.]")[0].equalsIgnoreCase(currentMatch.getMatchInfo().getOver()) && currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getOver().split("[.]")[1].equalsIgnoreCase("0")) {
                return true;
            } else {
                int count = 0;
                for (int i = 0; i < currentMatch.getBallsA().size(); i++) {
                    if (!currentMatch.getBallsA().get(i).getOutType().isEmpty()) {
                        count++;
                    }
                }
                // This is exact equality; for example, 11-player squads end the innings at the
                // tenth dismissal.
                if (count == totalPlayers) {
                    return true;
                } else {
                    if (isRunAchieved(currentMatch)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } else {
            // Mirrors the innings A checks using ballsB, for every inning id other than "A".
            if (currentMatch.getBallsB().size() != 0 && currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getOver().split("[.]")[0].equalsIgnoreCase(currentMatch.getMatchInfo().getOver()) && currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getOver().split("[.]")[1].equalsIgnoreCase("0")) {
                return true;
            } else {
                int count = 0;
                for (int i = 0; i < currentMatch.getBallsB().size(); i++) {
                    if (!currentMatch.getBallsB().get(i).getOutType().isEmpty()) {
                        count++;
                    }
                }
                if (count == totalPlayers) {
                    return true;
                } else {
                    if (isRunAchieved(currentMatch)) {
                        return true;
                    } else {
                        return false;
                    }
                }

            }
        }

    }

    // On the last ball of an over an even run count swaps strike, on any other ball an odd one does.
    public boolean isToChangeStrike(ScorePad currentMatch) {
        boolean isChange = false;
        try {
            // Only inning "A" with at least one ball enters this branch. The "B" branch below
            // mirrors it with ballsB. With no balls, or any other id, the result stays false.
            if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("A") && currentMatch.getBallsA().size() != 0) {
                if (isLastBallOfOver(currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getOver(), currentMatch, 1)) {
                    // An empty ball type is a legal delivery, so only runs off the bat decide. For
                    // example, 1 run mid-over swaps strike, but 1 run on the last ball does not.
                    if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("")) {
                        if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunNormal() % 2 == 0) {
                            isChange = true;
                        } else {
                            isChange = false;
                        }
                    } else {
                        // For leg byes and byes, runExtra alone decides.
                        if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("LB") || currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("BYE")) {
                            if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunExtra() % 2 == 0) {
                                isChange = true;
                            } else {
                                isChange = false;
                            }
                        } else {
                            if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                                // When wideBallRun is "Y", one run is taken off runExtra before
                                // the parity test; for example, runExtra 3 tests 2. Otherwise
                                // runExtra is tested as it is. Note that runExtra 0 tests -1, and
                                // -1 % 2 is -1 in Java, so this "== 0" test fails.
                                if (currentMatch.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                                    if ((currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunExtra() - 1) % 2 == 0) {
                                        isChange = true;
                                    } else {
                                        isChange = false;
                                    }
                                } else {
                                    if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunExtra() % 2 == 0) {
                                        isChange = true;
                                    } else {
                                        isChange = false;
                                    }
                                }
                            } else {
                                // Any type containing "NB" is a no-ball. "NBS" tests runNormal,
                                // and other no-ball types test runExtra, less one when noBallRun
                                // is "Y", just as for wides.
                                if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().contains("NB")) {
                                    if (currentMatch.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                                        if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                            if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunNormal() % 2 == 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        } else {
                                            if ((currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunExtra() - 1) % 2 == 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        }


                                    } else {
                                        if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                            if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunNormal() % 2 == 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        } else {
                                            if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunExtra() % 2 == 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        }
                                    }
                                } else {
                                    // Any other ball type leaves isChange false, so no swap is
                                    // reported on the last ball either.
                                    isChange = false;
                                }
                            }
                        }
                    }
                } else {
                    // Mid-over, the same type rules apply with the parity flipped: an odd count
                    // swaps strike.
                    if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("")) {
                        if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunNormal() % 2 != 0) {
                            isChange = true;
                        } else {
                            isChange = false;
                        }
                    } else {
                        if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("LB") || currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("BYE")) {
                            if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunExtra() % 2 != 0) {
                                isChange = true;
                            } else {
                                isChange = false;
                            }
                        } else {
                            if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                                if (currentMatch.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                                    // With runExtra 0 this tests -1, and -1 % 2 != 0 holds in
                                    // Java, so the branch reports a swap.
                                    if ((currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunExtra() - 1) % 2 != 0) {
                                        isChange = true;
                                    } else {
                                        isChange = false;
                                    }
                                } else {
                                    if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunExtra() % 2 != 0) {
                                        isChange = true;
                                    } else {
                                        isChange = false;
                                    }
                                }
                            } else {
                                if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().contains("NB")) {
                                    if (currentMatch.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                                        if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                            if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunNormal() % 2 != 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        } else {
                                            if ((currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunExtra() - 1) % 2 != 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        }
                                    } else {
                                        if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                            if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunNormal() % 2 != 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        } else {
                                            if (currentMatch.getBallsA().get(currentMatch.getBallsA().size() - 1).getRunExtra() % 2 != 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        }
                                    }
                                } else {
                                    isChange = false;
                                }
                            }
                        }
                    }
                }
            } else if (currentMatch.getMatchInfo().getInningId().equalsIgnoreCase("B") && currentMatch.getBallsB().size() != 0) {
                // Same decision tree for innings B, reading ballsB and passing 2 so that
                // isLastBallOfOver looks at ballsB.
                if (isLastBallOfOver(currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getOver(), currentMatch, 2)) {
                    if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("")) {
                        if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunNormal() % 2 == 0) {
                            isChange = true;
                        } else {
                            isChange = false;
                        }
                    } else {
                        if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("LB") || currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("BYE")) {
                            if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunExtra() % 2 == 0) {
                                isChange = true;
                            } else {
                                isChange = false;
                            }
                        } else {
                            if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                                if (currentMatch.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                                    if ((currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunExtra() - 1) % 2 == 0) {
                                        isChange = true;
                                    } else {
                                        isChange = false;
                                    }
                                } else {
                                    if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunExtra() % 2 == 0) {
                                        isChange = true;
                                    } else {
                                        isChange = false;
                                    }
                                }
                            } else {
                                if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().contains("NB")) {
                                    if (currentMatch.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                                        if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                            if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunNormal() % 2 == 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        } else {
                                            if ((currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunExtra() - 1) % 2 == 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        }

                                    } else {
                                        if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                            if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunNormal() % 2 == 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        } else {
                                            if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunExtra() % 2 == 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        }
                                    }
                                } else {
                                    isChange = false;
                                }
                            }
                        }

                    }
                } else {
                    if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("")) {
                        if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunNormal() % 2 != 0) {
                            isChange = true;
                        } else {
                            isChange = false;
                        }
                    } else {
                        if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("LB") || currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("BYE")) {
                            if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunExtra() % 2 != 0) {
                                isChange = true;
                            } else {
                                isChange = false;
                            }
                        } else {
                            if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("WB")) {
                                if (currentMatch.getMatchInfo().getWideBallRun().equalsIgnoreCase("Y")) {
                                    if ((currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunExtra() - 1) % 2 != 0) {
                                        isChange = true;
                                    } else {
                                        isChange = false;
                                    }
                                } else {
                                    if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunExtra() % 2 != 0) {
                                        isChange = true;
                                    } else {
                                        isChange = false;
                                    }
                                }
                            } else {
                                if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().contains("NB")) {
                                    if (currentMatch.getMatchInfo().getNoBallRun().equalsIgnoreCase("Y")) {
                                        if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                            if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunNormal() % 2 != 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        } else {
                                            if ((currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunExtra() - 1) % 2 != 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        }
                                    } else {
                                        if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getBalltype().equalsIgnoreCase("NBS")) {
                                            if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunNormal() % 2 != 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        } else {
                                            if (currentMatch.getBallsB().get(currentMatch.getBallsB().size() - 1).getRunExtra() % 2 != 0) {
                                                isChange = true;
                                            } else {
                                                isChange = false;
                                            }
                                        }
                                    }
                                } else {
                                    isChange = false;
                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {

        }
        // Any exception above is swallowed, for example from isLastBallOfOver indexing before the
        // first ball or from a null field. Because isChange is assigned only at the leaves, the
        // method then returns false.
        return isChange;
    }

    /**
     * Returns true for every input; neither argument is read.
     */
    public boolean isNameAvailable(ScorePad currentMatch, String name) {
        return true;
    }

    /**
     * The listeners in shareMatch read this field when they run, so it must still hold the dialog
     * shown for that share; each call to initLoader replaces it.
     */
    Dialog dialogLoader;

    /**
     * Builds a non-cancelable, untitled dialog over a transparent window, so only code can close
     * it. requestWindowFeature has to come before setContentView, because Android rejects window
     * features after content is added.
     */
    private void initLoader(Activity activity) {
        dialogLoader = new Dialog(activity);
        dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoader.setCancelable(false);
        dialogLoader.setContentView(R.layout.layout_loader);
    }

    /**
     * Builds a Firebase Dynamic Links long link. Its link parameter is the stored deep-link base
     * plus the match id, encoded as one value; apn is this app's package name, and st, sd and si
     * carry the preview title, description and image from preferences. Each preference value is
     * URL-encoded so that characters such as & cannot break the query.
     */
    public void shareMatch(Activity activity, ScorePad currentMatch) {

        String dynamicUrl = "https://share.example"
                + "/?link="
                + Uri.encode(new SharedPrefesHelper(activity).getDeeplinkUrl()
                + currentMatch.getMatchInfo().getMatchId())
                + "&apn=" + activity.getApplicationContext().getPackageName()
                + "&st=" + Uri.encode(new SharedPrefesHelper(activity).getDeeplinkTitle())
                + "&sd=" + Uri.encode(new SharedPrefesHelper(activity).getDeeplinkDescription())
                + "&si=" + Uri.encode(new SharedPrefesHelper(activity).getDeeplinkImage());
        // initLoader creates the dialog, so it must run before show.
        initLoader(activity);
        dialogLoader.show();
        // On failure both listeners run: the long link is shared and the loader is dismissed.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(Uri.parse(dynamicUrl))
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, task -> {
                    // The loader is dismissed before the chooser opens. If shortening fails, the
                    // long URL is shared instead, so the share still happens without a short link.
                    dialogLoader.dismiss();
                    if (task.isSuccessful()) {
                        Uri shortLink = task.getResult().getShortLink();
                        startShare(activity, shortLink.toString(), currentMatch);
                    } else {
                        startShare(activity, dynamicUrl, currentMatch);
                    }
                }).addOnFailureListener(e -> {
            dialogLoader.dismiss();
        });
    }

    /**
     * Sends a plain-text share through the system chooser. The text names both teams and the match
     * date, then the scorecard deep link (stored base plus match id, not shortened), then the url
     * passed in, which is the short or long link from shareMatch.
     */
    public void startShare(Activity activity, String url, ScorePad currentMatch) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.putExtra(Intent.EXTRA_TEXT, currentMatch.getMatchInfo().getTeamA() + " V/S " +currentMatch.getMatchInfo().getTeamB()
                + " on " + currentMatch.getMatchInfo().getMatchDate() + "\n\n*Scorecard:*\n"
                + new SharedPrefesHelper(activity).getDeeplinkUrl() + currentMatch.getMatchInfo().getMatchId() + "\n\nCheck via Score11 App "  + url);
        sendIntent.setType("text/plain");

        // createChooser makes Android show the app picker on every share rather than going
        // straight to a default app.
        activity.startActivity(Intent.createChooser(sendIntent, "Share"));
    }
}
