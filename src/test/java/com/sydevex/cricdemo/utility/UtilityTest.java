package com.sydevex.cricdemo.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.sydevex.cricdemo.model.Inings1;
import com.sydevex.cricdemo.model.Inings2;
import com.sydevex.cricdemo.model.LiveMatchInfo;
import com.sydevex.cricdemo.model.Tournament;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void liveMatchesSkipNewgameAndMalformedEntries() {
        // m2 lacks most fields and is expected to be dropped, and the newgame entry is skipped
        // whatever it holds.
        ArrayList<LiveMatchInfo> matches = Utility.parseLiveMatches("{\"live\":{"
                + "\"m1\":{\"match_id\":\"m1\",\"team_a\":\"Lions\",\"team_b\":\"Tigers\",\"time_stamp\":\"1\",\"venue\":\"null\",\"live\":true},"
                + "\"m2\":{\"match_id\":\"m2\",\"team_a\":\"Owls\"},"
                + "\"newgame\":{\"match_id\":\"n\",\"team_a\":\"a\",\"team_b\":\"b\",\"time_stamp\":\"1\",\"venue\":\"v\",\"live\":false},"
                + "\"m3\":{\"match_id\":\"m3\",\"team_a\":\"Bears\",\"team_b\":\"Wolves\",\"time_stamp\":\"2\",\"venue\":\"Park\",\"live\":false}}}");

        // Only m1 and m3 are left, in that order.
        assertEquals(2, matches.size());
        assertEquals("m1", matches.get(0).getMatch_id());
        // The string "null" is read as an empty venue.
        assertEquals("", matches.get(0).getVenue());
        assertTrue(matches.get(0).getLive());
        assertEquals("Wolves", matches.get(1).getTeam_b());
        assertEquals("Park", matches.get(1).getVenue());
        assertFalse(matches.get(1).getLive());
    }

    @Test
    public void bothInningsAreReadFromTheirOwnKeys() {
        Inings1 first = Utility.parseInnings1("{\"i1_innings_1\":{\"bt_team_short_name\":\"LIO\",\"inn_score_wicket\":\"120-4\","
                + "\"batting_players\":[{\"sbt_full_name\":\"A One\",\"sbt_score\":\"50\"}],\"bl_players\":[{\"sbl_full_name\":\"B Two\"}]}}");
        // The second innings is read from "i0_innings_2", not from an "i1_" key.
        Inings2 second = Utility.parseInnings2("{\"i0_innings_2\":{\"bt_team_short_name\":\"TIG\",\"inn_need\":\"20\",\"match_result\":\"\"}}");

        assertEquals("LIO", first.getBt_team_short_name());
        assertEquals("120-4", first.getInn_score_wicket());
        assertEquals("50", first.getBatting_players().get(0).getScore());
        assertEquals("B Two", first.getBl_players().get(0).getFull_name());
        assertEquals("TIG", second.getBt_team_short_name());
        assertEquals("20", second.getInn_need());

        // Read back from a parcel, as after an Intent or a state restore, each innings keeps its data.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(first, 0);
        parcel.writeParcelable(second, 0);
        // Rewinds so the reads start at the first parcelable; they must come in the order of the
        // writes.
        parcel.setDataPosition(0);
        Inings1 firstAgain = parcel.readParcelable(Inings1.class.getClassLoader());
        assertEquals("120-4", firstAgain.getInn_score_wicket());
        assertEquals("B Two", firstAgain.getBl_players().get(0).getFull_name());
        // This second read goes on from where the first one stopped.
        assertEquals("20", parcel.<Inings2>readParcelable(Inings2.class.getClassLoader()).getInn_need());
        parcel.recycle();
    }

    @Test
    public void tournamentTakesMatchIdsFromMatchesAndIsNullWithoutThem() {
        Tournament tournament = Utility.parseTournament("{\"Tournament\":{\"name\":\"Cup\",\"description\":\"Summer\","
                + "\"matches\":{\"a\":\"m7\",\"b\":\"m3\"}}}");

        assertEquals("Cup", tournament.getName());
        // Only the values of matches are used, in the order of their keys a and b.
        assertEquals(Arrays.asList("m7", "m3"), tournament.getMatch_ids());
        // Without matches the result is null, not an empty tournament.
        assertNull(Utility.parseTournament("{\"Tournament\":{\"name\":\"Empty\"}}"));
    }
}
