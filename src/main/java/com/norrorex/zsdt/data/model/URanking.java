/*
 * Holds one ranking result: a list of UCards rows, a list of UScore rows, and the current user's
 * own card entry and score entry. The fields are public and also exposed through plain getters and
 * setters. toString prints all four values.
 */
package com.norrorex.zsdt.data.model;

import java.util.List;

public class URanking {

    public List<UCards> cardRankings;
    public List<UScore> scoreRankings;
    public UCardsCoupons userCardRanking;
    public UScoreCoupons userScoreRanking;

    public List<UCards> getCardRankings() {
        return cardRankings;
    }

    public List<UScore> getScoreRankings() {
        return scoreRankings;
    }

    public UCardsCoupons getUserCardRanking() {
        return userCardRanking;
    }

    public UScoreCoupons getUserScoreRanking() {
        return userScoreRanking;
    }

    public void setCardRankings(List<UCards> cardRankings) {
        this.cardRankings = cardRankings;
    }

    public void setScoreRankings(List<UScore> scoreRankings) {
        this.scoreRankings = scoreRankings;
    }

    public void setUserCardRanking(UCardsCoupons userCardRanking) {
        this.userCardRanking = userCardRanking;
    }

    public void setUserScoreRanking(UScoreCoupons userScoreRanking) {
        this.userScoreRanking = userScoreRanking;
    }

    @Override
    public String toString() {
        // The two user entries print before the two lists, which is not the order the fields are
        // declared in.
        return "URanking{" +
                "userCardRanking=" + userCardRanking +
                ", userScoreRanking=" + userScoreRanking +
                ", scoreRankings=" + scoreRankings +
                ", cardRankings=" + cardRankings +
                '}';
    }
}
