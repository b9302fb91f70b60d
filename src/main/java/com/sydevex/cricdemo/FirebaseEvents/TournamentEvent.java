package com.sydevex.cricdemo.FirebaseEvents;

import com.sydevex.cricdemo.model.RecentMatch;
import com.sydevex.cricdemo.model.Tournament;

import java.util.ArrayList;

/**
 * Carries either the tournaments (null when there are none) or the matches of one tournament.
 */
public class TournamentEvent {
    /**
     * Only one field is set per event; FirebaseRealTimeDB sets tournaments,
     * TournamentMatchesActivity sets recentMatches.
     */
    public ArrayList<Tournament> tournaments;
    public ArrayList<RecentMatch> recentMatches;
}
