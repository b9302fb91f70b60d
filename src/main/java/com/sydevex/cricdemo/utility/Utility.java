/*
 * Turns JSON text into the app's model objects with Gson and formats exceptions for the log. Each
 * parser expects a top-level object and unwraps one named member before mapping it; the innings
 * parsers take the key-wrapped strings the background service builds.
 */
package com.sydevex.cricdemo.utility;

import android.util.Log;

import com.sydevex.cricdemo.model.Inings1;
import com.sydevex.cricdemo.model.Inings2;
import com.sydevex.cricdemo.model.LiveMatchInfo;
import com.sydevex.cricdemo.model.Tournament;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class Utility {

    /**
     * Expects {"live": {...}} whose members are match objects; the newgame member is skipped, and
     * a match missing any of match_id, team_a, team_b, time_stamp, venue or live, or holding a
     * wrong type, throws inside the try and is dropped. With members newgame, a complete m1 and an
     * m2 holding only match_id, the list has one entry.
     */
    public static ArrayList<LiveMatchInfo> parseLiveMatches(String strResponse) {
        Set<Map.Entry<String, JsonElement>> liveMatchesMap;
        LiveMatchInfo liveMatchInfo;
        ArrayList<LiveMatchInfo> matchList = new ArrayList<>();
        JsonParser parser = new JsonParser();
        // Text that is not a JSON object, or an object without live, throws out of this method
        // rather than giving an empty list.
        JsonObject liveMatches = (JsonObject) parser.parse(strResponse);
        liveMatches = liveMatches.get("live").getAsJsonObject();
        liveMatchesMap = liveMatches.entrySet();


        for (Map.Entry<String, JsonElement> entry : liveMatchesMap) {
            liveMatchInfo = new LiveMatchInfo();
            if (entry.getKey().equals("newgame")) continue;
            try {
                JsonObject match = entry.getValue().getAsJsonObject();
                liveMatchInfo.setMatch_id(match.get("match_id").getAsString());
                liveMatchInfo.setTeam_a(match.get("team_a").getAsString());
                liveMatchInfo.setTeam_b(match.get("team_b").getAsString());
                String time_stamp = match.get("time_stamp").getAsString();
                liveMatchInfo.setVenue(match.get("venue").getAsString());
                liveMatchInfo.setTime_stamp(time_stamp);
                liveMatchInfo.setLive(match.get("live").getAsBoolean());
            } catch (Exception e) {
                continue;
            }
            matchList.add(liveMatchInfo);
            Log.d("match_id", liveMatchInfo.getTeam_a());
        }
        return matchList;
    }

    /**
     * Renders the full stack trace into one string so it lands as a single debug entry under
     * TagName.
     */
    public static void logException(String TagName, Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        Log.d(TagName, sw.toString());
    }

    /**
     * Input must be an object whose i1_innings_1 member is an object; Gson maps that member's
     * fields onto Inings1.
     */
    public static Inings1 parseInnings1(String strInnings) {

        JsonParser parser = new JsonParser();
        JsonObject matchObj = (JsonObject) parser.parse(strInnings);
        Inings1 inings1;
        matchObj = matchObj.get("i1_innings_1").getAsJsonObject();
        inings1 = new Gson().fromJson(matchObj, Inings1.class);
        return inings1;
    }

    public static Inings2 parseInnings2(String strInnings) {

        JsonParser parser = new JsonParser();
        JsonObject matchObj = (JsonObject) parser.parse(strInnings);
        Inings2 inings2;
        matchObj = matchObj.get("i0_innings_2").getAsJsonObject();
        inings2 = new Gson().fromJson(matchObj, Inings2.class);
        return inings2;
    }

    /**
     * Expects {"Tournament": {..., "matches": {...}}} and returns null when matches is absent or
     * not an object. Gson fills the other fields, then match_ids is replaced by the matches values
     * in order with keys dropped: matches {"a":"m10","b":"m11"} gives [m10, m11]. Each value must
     * be a primitive, as getAsString throws on a nested object or array.
     */
    static public Tournament parseTournament(String strTournament) {
        Tournament tournament = null;
        JsonParser parser = new JsonParser();
        JsonObject matchObj = (JsonObject) parser.parse(strTournament);
        JsonObject tournamentObj = matchObj.get("Tournament").getAsJsonObject();
        JsonObject matchIds;
        try {
            matchIds = tournamentObj.get("matches").getAsJsonObject();

        } catch (Exception e) {
            return tournament;
        }

        Gson gson = new Gson();
        String jsonMatchIds = gson.toJson(matchIds);
        matchIds = (JsonObject) new JsonParser().parse(jsonMatchIds);
        tournament = gson.fromJson(tournamentObj, Tournament.class);

        ArrayList<String> matchIdList = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : matchIds.entrySet()) {
            matchIdList.add(matchIds.get(entry.getKey()).getAsString());
        }
        tournament.setMatch_ids(matchIdList);
        return tournament;
    }
}
