/*
 * Holds one cricket scoreboard's state as text: bt1_/bt2_ and strike_/nonstrike_ figures, bl_
 * figures, inn_ totals, both teams' names, toss details and the result, plus lists of
 * BattingPlayer and BowlerPlayer entries. Most setters normalise their input, turning null, an
 * empty string or the literal text "null" into a default such as "NA", "0", "0.0", "0-0", "-" or
 * "". Getters return fields exactly as stored, so a field whose setter never ran reads as null.
 * The object crosses Android component boundaries as a Parcelable whose whole payload is one Gson
 * JSON string. One static slot, innings1, is shared process-wide.
 */
package com.sydevex.cricdemo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Every field is a String except the two player lists, so runs, balls, overs and rates stay as
 * text. Callers that compute with them must parse them and must handle defaults like "0.0" or
 * "0-0", which are not plain integers.
 */
public class Inings1 implements Parcelable {
    private String bl_full_name;
    private String nonstrike_full_name;
    /**
     * Its setter stores the argument unchanged, so null, empty or "null" input is kept as is;
     * bt1_strike_arrow behaves the same way.
     */
    private String bt2_strike_arrow;
    private String bl_w;
    private String inn_this_over;
    /**
     * Its setter defaults this to "0-0", a compound text form that Integer.parseInt would reject.
     */
    private String inn_score_wicket;
    private String teamA_full_name;
    private String inn_crr;
    private String bl_display;
    private String inn_4s;
    private String bt1_balls;
    private String bl_score;
    private String bt2_nick_name;
    private String nonstrike_score;
    private String bt1_score;
    private String bt1_nick_name;
    private String strike_full_name;
    private String bt_team_short_name;
    private String teamB_short_name;
    /**
     * Defaults to an empty string rather than "0", so an absent value shows as nothing.
     */
    private String inn_prev_over;
    private String toss_choice;
    /**
     * The setter keeps the caller's list reference, so later changes the caller makes to that list
     * are seen here, and a null list stays null.
     */
    private ArrayList<BowlerPlayer> bl_players;
    private String teamB_full_name;
    private String inn_nb;
    private String inn_6s;
    private String toss_winning_team;
    /**
     * Held by reference like bl_players, with no null check in its setter.
     */
    private ArrayList<BattingPlayer> batting_players;
    private String bl_balls;
    private String bl_nb;
    private String nonstrike_balls_played;
    private String bt2_full_name;
    private String strike_score;
    private String bl_nick_name;
    private String strike_balls_played;
    private String bt1_full_name;
    private String strike_nick_name;
    private String bl_wd;
    private String bt2_score;
    private String bl_overs;
    private String inn_wd;
    private String toss_string;
    private String bt2_balls;
    private String bt_team_full_name;
    private String bl_team_full_name;
    private String nonstrike_nick_name;
    private String bl_team_short_name;
    private String inn_extras;
    /**
     * Its setter does no normalisation, so this stays null until set and may hold "" or "null"
     * verbatim.
     */
    private String inn_number;
    private String bt1_strike_arrow;
    private String crr_rr_display;
    private String inn_over;
    private String teamA_short_name;
    private String inn_byes;
    private String inn_l_byes;
    private String match_result;

    /**
     * Package-private with no default. Gson serialises fields regardless of access modifier, so
     * this still travels in the parcel JSON.
     */
    String inn_balls_remaining;
    /**
     * Being static, this is one slot for the whole process, and Gson skips static fields, so it
     * never appears in the parcel. It starts as null and nothing in this class assigns it, so
     * readers must check for null.
     */
    public  static  Inings1 innings1=null;


    /**
     * Getters apply no default: before the matching setter runs, the result is null, even for
     * fields whose setters would supply "NA" or "0".
     */
    public String getBl_full_name() {
        return bl_full_name;
    }
    public String getNonstrike_full_name ()
    {
        return nonstrike_full_name;
    }
    public String getBt2_strike_arrow ()
    {
        return bt2_strike_arrow;
    }
    public String getBl_w ()
    {
        return bl_w;
    }
    public String getInn_this_over ()
    {
        return inn_this_over;
    }
    public String getInn_score_wicket ()
    {
        return inn_score_wicket;
    }
    public String getTeamA_full_name ()
    {
        return teamA_full_name;
    }
    public String getInn_crr ()
    {
        return inn_crr;
    }
    public String getBl_display ()
    {
        return bl_display;
    }
    public String getInn_4s ()
    {
        return inn_4s;
    }
    public String getBt1_balls ()
    {
        return bt1_balls;
    }
    public String getBl_score ()
    {
        return bl_score;
    }
    public String getBt2_nick_name ()
    {
        return bt2_nick_name;
    }
    public String getNonstrike_score ()
    {
        return nonstrike_score;
    }
    public String getBt1_score ()
    {
        return bt1_score;
    }
    public String getBt1_nick_name ()
    {
        return bt1_nick_name;
    }
    public String getStrike_full_name ()
    {
        return strike_full_name;
    }
    public String getBt_team_short_name ()
    {
        return bt_team_short_name;
    }
    public String getTeamB_short_name ()
    {
        return teamB_short_name;
    }
    public String getInn_prev_over ()
    {
        return inn_prev_over;
    }
    public String getToss_choice ()
    {
        return toss_choice;
    }
    /**
     * Returns the held list itself, so a caller that adds or removes entries changes this object's
     * list.
     */
    public ArrayList<BowlerPlayer> getBl_players ()
    {
        return bl_players;
    }
    public String getTeamB_full_name ()
    {
        return teamB_full_name;
    }
    public String getInn_nb ()
    {
        return inn_nb;
    }
    public String getInn_6s ()
    {
        return inn_6s;
    }
    public String getToss_winning_team ()
    {
        return toss_winning_team;
    }
    /**
     * Same sharing as getBl_players: the returned list is the stored one, or null if none was set.
     */
    public ArrayList<BattingPlayer> getBatting_players ()
    {
        return batting_players;
    }
    public String getBl_balls ()
    {
        return bl_balls;
    }
    public String getBl_nb ()
    {
        return bl_nb;
    }
    public String getNonstrike_balls_played ()
    {
        return nonstrike_balls_played;
    }
    public String getBt2_full_name ()
    {
        return bt2_full_name;
    }
    public String getStrike_score ()
    {
        return strike_score;
    }
    public String getBl_nick_name ()
    {
        return bl_nick_name;
    }
    public String getStrike_balls_played ()
    {
        return strike_balls_played;
    }
    public String getBt1_full_name ()
    {
        return bt1_full_name;
    }
    public String getStrike_nick_name ()
    {
        return strike_nick_name;
    }
    public String getBl_wd ()
    {
        return bl_wd;
    }
    public String getBt2_score ()
    {
        return bt2_score;
    }
    public String getBl_overs ()
    {
        return bl_overs;
    }
    public String getInn_wd ()
    {
        return inn_wd;
    }
    public String getToss_string ()
    {
        return toss_string;
    }
    public String getBt2_balls ()
    {
        return bt2_balls;
    }
    public String getBt_team_full_name ()
    {
        return bt_team_full_name;
    }
    public String getBl_team_full_name ()
    {
        return bl_team_full_name;
    }
    public String getNonstrike_nick_name ()
    {
        return nonstrike_nick_name;
    }
    public String getBl_team_short_name ()
    {
        return bl_team_short_name;
    }
    public String getInn_extras ()
    {
        return inn_extras;
    }
    public String getInn_number ()
    {
        return inn_number;
    }
    public String getBt1_strike_arrow ()
    {
        return bt1_strike_arrow;
    }
    public String getCrr_rr_display ()
    {
        return crr_rr_display;
    }
    public String getInn_over ()
    {
        return inn_over;
    }
    public String getTeamA_short_name ()
    {
        return teamA_short_name;
    }

    /**
     * Shared pattern of the normalising setters. Null fails the first test, "" the second and the
     * four-letter text "null" the third, and any of these stores the default. The null test must
     * come first, because isEmpty and equals on a null reference would throw NullPointerException.
     * Example: setBl_full_name("null") stores "NA", while setBl_full_name(" ") stores " " because
     * whitespace is not empty.
     */
    public void setBl_full_name(String bl_full_name) {
        if(bl_full_name!=null&&!bl_full_name.isEmpty()&&!bl_full_name.equals("null"))
         this.bl_full_name = bl_full_name;
        else
        this.bl_full_name="NA";
    }

    public void setNonstrike_full_name (String nonstrike_full_name)
    {
        if(nonstrike_full_name!=null&&!nonstrike_full_name.isEmpty()&&!nonstrike_full_name.equals("null"))
            this.nonstrike_full_name = nonstrike_full_name;
        else
            this.nonstrike_full_name="NA";
    }

    /**
     * No normalisation here, unlike the surrounding setters.
     */
    public void setBt2_strike_arrow (String bt2_strike_arrow)
    {
        this.bt2_strike_arrow = bt2_strike_arrow;
    }

    /**
     * Count fields default to "0": setBl_w("") stores "0" and setBl_w("3") stores "3".
     */
    public void setBl_w (String bl_w)
    {
        if(bl_w!=null&&!bl_w.isEmpty()&&!bl_w.equals("null"))
            this.bl_w = bl_w;
        else
            this.bl_w="0";
    }

    /**
     * Defaults to "0", whereas inn_prev_over defaults to "".
     */
    public void setInn_this_over (String inn_this_over)
    {
        if(inn_this_over!=null&&!inn_this_over.isEmpty()&&!inn_this_over.equals("null")) {
            this.inn_this_over = inn_this_over;
        }else {
            this.inn_this_over = "0";
        }
    }

    /**
     * setInn_score_wicket(null) stores "0-0", not "0".
     */
    public void setInn_score_wicket (String inn_score_wicket)
    {
        if(inn_score_wicket!=null&&!inn_score_wicket.isEmpty()&&!inn_score_wicket.equals("null"))
            this.inn_score_wicket = inn_score_wicket;
        else
            this.inn_score_wicket="0-0";
    }

    public void setTeamA_full_name (String teamA_full_name)
    {
        if(teamA_full_name!=null&&!teamA_full_name.isEmpty()&&!teamA_full_name.equals("null"))
            this.teamA_full_name = teamA_full_name;
        else
        this.teamA_full_name="NA";
    }

    /**
     * Rate fields default to "0.0": setInn_crr("") stores "0.0".
     */
    public void setInn_crr (String inn_crr)
    {
        if(inn_crr!=null&&!inn_crr.isEmpty()&&!inn_crr.equals("null"))
            this.inn_crr = inn_crr;
        else
            this.inn_crr="0.0";
    }

    /**
     * Defaults to "-" instead of "NA", so an absent value shows as a dash.
     */
    public void setBl_display (String bl_display)
    {
        if(bl_display!=null&&!bl_display.isEmpty()&&!bl_display.equals("null"))
            this.bl_display = bl_display;
        else
            this.bl_display="-";

    }

    public void setInn_4s (String inn_4s)
    {
        if(inn_4s!=null&&!inn_4s.isEmpty()&&!inn_4s.equals("null"))
            this.inn_4s = inn_4s;
        else
            this.inn_4s="0";
    }

    /**
     * Same "0" default as the other ball and run counts.
     */
    public void setBt1_balls (String bt1_balls)
    {
        if(bt1_balls!=null&&!bt1_balls.isEmpty()&&!bt1_balls.equals("null"))
            this.bt1_balls = bt1_balls;
       else
           this.bt1_balls="0";
    }

    public void setBl_score (String bl_score)
    {
        if(bl_score!=null&&!bl_score.isEmpty()&&!bl_score.equals("null"))
            this.bl_score = bl_score;
        else
            this.bl_score="0";
    }

    public void setBt2_nick_name (String bt2_nick_name)
    {
        if(bt2_nick_name!=null&&!bt2_nick_name.isEmpty()&&!bt2_nick_name.equals("null"))
            this.bt2_nick_name = bt2_nick_name;
        else
            this.bt2_nick_name="NA";

    }

    public void setNonstrike_score (String nonstrike_score)
    {
        if(nonstrike_score!=null&&!nonstrike_score.isEmpty()&&!nonstrike_score.equals("null"))
        this.nonstrike_score = nonstrike_score;
        else
            this.nonstrike_score="0";
    }

    public void setBt1_score (String bt1_score)
    {
        if(bt1_score!=null&&!bt1_score.isEmpty()&&!bt1_score.equals("null"))
            this.bt1_score = bt1_score;
        else
            this.bt1_score="0";

    }

    public void setBt1_nick_name (String bt1_nick_name)
    {
        if(bt1_nick_name!=null&&!bt1_nick_name.isEmpty()&&!bt1_nick_name.equals("null"))
            this.bt1_nick_name = bt1_nick_name;
        else
            this.bt1_nick_name="NA";
    }

    /**
     * Name fields default to "NA": setStrike_full_name(null) stores "NA".
     */
    public void setStrike_full_name (String strike_full_name)
    {
        if(strike_full_name!=null&&!strike_full_name.isEmpty()&&!strike_full_name.equals("null"))
            this.strike_full_name = strike_full_name;
        else
            this.strike_full_name="NA";
    }

    /**
     * Defaults to "NA", whereas setBl_team_short_name uses "-".
     */
    public void setBt_team_short_name (String bt_team_short_name)
    {
        if(bt_team_short_name!=null&&!bt_team_short_name.isEmpty()&&!bt_team_short_name.equals("null"))
            this.bt_team_short_name = bt_team_short_name;
        else
            this.bt_team_short_name="NA";
    }

    public void setTeamB_short_name (String teamB_short_name)
    {
        if(teamB_short_name!=null&&!teamB_short_name.isEmpty()&&!teamB_short_name.equals("null"))
            this.teamB_short_name = teamB_short_name;
        else
            this.teamB_short_name="NA";
    }

    /**
     * Defaults to an empty string, so missing input and a real empty value end up identical.
     */
    public void setInn_prev_over (String inn_prev_over)
    {
        if(inn_prev_over!=null&&!inn_prev_over.isEmpty()&&!inn_prev_over.equals("null"))
            this.inn_prev_over = inn_prev_over;
        else
            this.inn_prev_over="";
    }

    /**
     * The toss fields default to "", here and in setToss_winning_team and setToss_string.
     */
    public void setToss_choice (String toss_choice)
    {
        if(toss_choice!=null&&!toss_choice.isEmpty()&&!toss_choice.equals("null"))
            this.toss_choice = toss_choice;
        else
            this.toss_choice="";
    }

    /**
     * No null check: passing null stores null, so getBl_players can return null.
     */
    public void setBl_players (ArrayList<BowlerPlayer> bl_players)
    {
        this.bl_players = bl_players;
    }

    public void setTeamB_full_name (String teamB_full_name)
    {
      if(teamB_full_name!=null&&!teamB_full_name.isEmpty()&&!teamB_full_name.equals("null"))
        this.teamB_full_name = teamB_full_name;
        else
          this.teamB_full_name="NA";
    }

    public void setInn_nb (String inn_nb)
    {
        if(inn_nb!=null&&!inn_nb.isEmpty()&&!inn_nb.equals("null"))
            this.inn_nb = inn_nb;
        else
            this.inn_nb="0";
    }

    public void setInn_6s (String inn_6s)
    {
        if(inn_6s!=null&&!inn_6s.isEmpty()&&!inn_6s.equals("null"))
            this.inn_6s = inn_6s;
        else
            this.inn_6s="0";
    }

    public void setToss_winning_team (String toss_winning_team)
    {
        if(toss_winning_team!=null&&!toss_winning_team.isEmpty()&&!toss_winning_team.equals("null"))
            this.toss_winning_team = toss_winning_team;
        else
            this.toss_winning_team="";
    }

    /**
     * Like setBl_players, this keeps the caller's list reference and accepts null.
     */
    public void setBatting_players (ArrayList<BattingPlayer> batting_players)
    {
        this.batting_players = batting_players;
    }

    public void setBl_balls (String bl_balls)
    {
        if(bl_balls!=null&&!bl_balls.isEmpty()&&!bl_balls.equals("null"))
            this.bl_balls = bl_balls;
        else
            this.bl_balls="0";
    }

    public void setBl_nb (String bl_nb)
    {
        if(bl_nb!=null&&!bl_nb.isEmpty()&&!bl_nb.equals("null"))
            this.bl_nb = bl_nb;
        else
            this.bl_nb="0";
    }

    public void setNonstrike_balls_played (String nonstrike_balls_played)
    {
        if(nonstrike_balls_played!=null&&!nonstrike_balls_played.isEmpty()&&!nonstrike_balls_played.equals("null"))
            this.nonstrike_balls_played = nonstrike_balls_played;
        else
            this.nonstrike_balls_played="0";
    }

    public void setBt2_full_name (String bt2_full_name)
    {
        if(bt2_full_name!=null&&!bt2_full_name.isEmpty()&&!bt2_full_name.equals("null"))
            this.bt2_full_name = bt2_full_name;
        else
            this.bt2_full_name="NA";
    }

    public void setStrike_score (String strike_score)
    {
        if(strike_score!=null&&!strike_score.isEmpty()&&!strike_score.equals("null"))
            this.strike_score = strike_score;
        else
            this.strike_score="0";
    }

    /**
     * Defaults to "-", while the bt1 and bt2 nickname setters use "NA".
     */
    public void setBl_nick_name (String bl_nick_name)
    {
        if(bl_nick_name!=null&&!bl_nick_name.isEmpty()&&!bl_nick_name.equals("null"))
            this.bl_nick_name = bl_nick_name;
        else
            this.bl_nick_name="-";
    }

    public void setStrike_balls_played (String strike_balls_played)
    {
        if(strike_balls_played!=null&&!strike_balls_played.isEmpty()&&!strike_balls_played.equals("null"))
            this.strike_balls_played = strike_balls_played;
        else
            this.strike_balls_played="0";
    }

    public void setBt1_full_name (String bt1_full_name)
    {
        if(bt1_full_name!=null&&!bt1_full_name.isEmpty()&&!bt1_full_name.equals("null"))
            this.bt1_full_name = bt1_full_name;
        else
            this.bt1_full_name="NA";
    }

    /**
     * Uses "-" as its default, matching setNonstrike_nick_name.
     */
    public void setStrike_nick_name (String strike_nick_name)
    {
        if(strike_nick_name!=null&&!strike_nick_name.isEmpty()&&!strike_nick_name.equals("null"))
           this.strike_nick_name = strike_nick_name;
        else
           this.strike_nick_name="-";
    }

    public void setBl_wd (String bl_wd)
    {
        if(bl_wd!=null&&!bl_wd.isEmpty()&&!bl_wd.equals("null"))
           this.bl_wd = bl_wd;
        else
           this.bl_wd="0";
    }

    public void setBt2_score (String bt2_score)
    {
        if(bt2_score!=null&&!bt2_score.isEmpty()&&!bt2_score.equals("null"))
          this.bt2_score = bt2_score;
        else
          this.bt2_score="0";
    }

    /**
     * Over counts default to "0.0", not "0".
     */
    public void setBl_overs (String bl_overs)
    {
        if(bl_overs!=null&&!bl_overs.isEmpty()&&!bl_overs.equals("null"))
          this.bl_overs = bl_overs;
        else
          this.bl_overs="0.0";
    }

    public void setInn_wd (String inn_wd)
    {
        if(inn_wd!=null&&!inn_wd.isEmpty()&&!inn_wd.equals("null"))
          this.inn_wd = inn_wd;
        else
          this.inn_wd="0";
    }

    public void setToss_string (String toss_string)
    {
        if(toss_string!=null&&!toss_string.isEmpty()&&!toss_string.equals("null"))
          this.toss_string = toss_string;
        else
          this.toss_string="";
    }

    public void setBt2_balls (String bt2_balls)
    {
        if(bt2_balls!=null&&!bt2_balls.isEmpty()&&!bt2_balls.equals("null"))
          this.bt2_balls = bt2_balls;
        else
          this.bt2_balls="0";
    }

    public void setBt_team_full_name (String bt_team_full_name)
    {
        if(bt_team_full_name!=null&&!bt_team_full_name.isEmpty()&&!bt_team_full_name.equals("null"))
          this.bt_team_full_name = bt_team_full_name;
        else
          this.bt_team_full_name="NA";
    }

    public void setBl_team_full_name (String bl_team_full_name)
    {
        if(bl_team_full_name!=null&&!bl_team_full_name.isEmpty()&&!bl_team_full_name.equals("null"))
          this.bl_team_full_name = bl_team_full_name;
        else
          this.bl_team_full_name="NA";
    }

    public void setNonstrike_nick_name (String nonstrike_nick_name)
    {
        if(nonstrike_nick_name!=null&&!nonstrike_nick_name.isEmpty()&&!nonstrike_nick_name.equals("null"))
          this.nonstrike_nick_name = nonstrike_nick_name;
        else
          this.nonstrike_nick_name="-";
    }

    /**
     * Defaults to "-", unlike the "NA" used for bt_team_short_name and both team short names.
     */
    public void setBl_team_short_name (String bl_team_short_name)
    {
        if(bl_team_short_name!=null&&!bl_team_short_name.isEmpty()&&!bl_team_short_name.equals("null"))
          this.bl_team_short_name = bl_team_short_name;
        else
          this.bl_team_short_name="-";
    }

    public void setInn_extras(String inn_extras) {
        if(inn_extras!=null&&!inn_extras.isEmpty()&&!inn_extras.equals("null"))
        this.inn_extras = inn_extras;
        else
        this.inn_extras="0";
    }
    /**
     * Stored as given, with no default, unlike most setters.
     */
    public void setInn_number(String inn_number) {
        this.inn_number = inn_number;
    }

    /**
     * Unnormalised like setBt2_strike_arrow.
     */
    public void setBt1_strike_arrow (String bt1_strike_arrow)
    {
        this.bt1_strike_arrow = bt1_strike_arrow;
    }

    /**
     * Defaults to "0.0", the same as inn_crr.
     */
    public void setCrr_rr_display (String crr_rr_display)
    {
        if(crr_rr_display!=null&&!crr_rr_display.isEmpty()&&!crr_rr_display.equals("null"))
          this.crr_rr_display = crr_rr_display;
        else
          this.crr_rr_display="0.0";
    }

    /**
     * Defaults to "0.0": setInn_over("null") stores "0.0".
     */
    public void setInn_over (String inn_over)
    {
        if(inn_over!=null&&!inn_over.isEmpty()&&!inn_over.equals("null"))
          this.inn_over = inn_over;
        else
          this.inn_over="0.0";
    }

    public void setTeamA_short_name (String teamA_short_name)
    {
        // An absent short name becomes "NA", as in setTeamB_short_name.
        if(teamA_short_name!=null&&!teamA_short_name.isEmpty()&&!teamA_short_name.equals("null"))
          this.teamA_short_name = teamA_short_name;
        else
         this.teamA_short_name="NA";
    }
    /**
     * An ordinary instance field despite being declared among the methods; it goes into the parcel
     * JSON and its setter applies no default.
     */
    private String youtube_id;

    public String getInn_byes() {
        return inn_byes;
    }

    /**
     * Defaults to "0", the same rule as setInn_l_byes.
     */
    public void setInn_byes(String inn_byes) {
        if(inn_byes!=null&&!inn_byes.isEmpty()&&!inn_byes.equals("null"))
        this.inn_byes = inn_byes;
        else
            this.inn_byes = "0";
    }

    public String getInn_l_byes() {
        return inn_l_byes;
    }

    public void setInn_l_byes(String inn_l_byes) {
        if(inn_l_byes!=null&&!inn_l_byes.isEmpty()&&!inn_l_byes.equals("null"))
        this.inn_l_byes = inn_l_byes;
        else
        this.inn_l_byes = "0";
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries the innings as JSON, the form in which innings travel between screens.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson reads the fields directly, not the getters, and omits null fields by default, so
        // only values set so far are written. The static innings1 slot is left out.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Android uses this to rebuild instances. The read side consumes exactly one string, matching
     * the single writeString, so nothing else may be written for this object between the two.
     */
    public static final Creator<Inings1> CREATOR = new Creator<Inings1>() {
        @Override
        public Inings1 createFromParcel(Parcel in) {
            // Gson fills the fields without calling the setters, so any field missing from the
            // JSON comes back null instead of its setter default. An object filled through setters
            // survives the round trip with the same text, because that text is what was written.
            return new Gson().fromJson(in.readString(), Inings1.class);
        }

        @Override
        public Inings1[] newArray(int size) {
            // Returns an array of the requested size with every element null.
            return new Inings1[size];
        }
    };

    public String getInn_balls_remaining() {
        return inn_balls_remaining;
    }

    /**
     * Stored without normalisation, so null or "null" is kept verbatim.
     */
    public void setInn_balls_remaining(String inn_balls_remaining) {
        this.inn_balls_remaining = inn_balls_remaining;
    }

    public String getMatch_result() {
        return match_result;
    }

    /**
     * Defaults to an empty string, the same as the toss fields.
     */
    public void setMatch_result(String match_result) {
        if(match_result!=null&&!match_result.isEmpty()&&!match_result.equals("null"))
        this.match_result = match_result;
        else
        this.match_result = "";
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    /**
     * Stored as given, and it is included in the parcel JSON.
     */
    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    @Override
    public String toString()
    {
        // Fields appear in declaration order up to teamA_short_name, under the label "ClassPojo".
        // Lists print through their own toString, and inn_byes, inn_l_byes, inn_balls_remaining,
        // match_result and youtube_id are not part of this string.
        return "ClassPojo [bl_full_name = "+bl_full_name+", nonstrike_full_name = "+nonstrike_full_name+", bt2_strike_arrow = "+bt2_strike_arrow+", bl_w = "+bl_w+", inn_this_over = "+inn_this_over+", inn_score_wicket = "+inn_score_wicket+", teamA_full_name = "+teamA_full_name+", inn_crr = "+inn_crr+", bl_display = "+bl_display+", inn_4s = "+inn_4s+", bt1_balls = "+bt1_balls+", bl_score = "+bl_score+", bt2_nick_name = "+bt2_nick_name+", nonstrike_score = "+nonstrike_score+", bt1_score = "+bt1_score+", bt1_nick_name = "+bt1_nick_name+", strike_full_name = "+strike_full_name+", bt_team_short_name = "+bt_team_short_name+", teamB_short_name = "+teamB_short_name+", inn_prev_over = "+inn_prev_over+", toss_choice = "+toss_choice+", bl_players = "+bl_players+", teamB_full_name = "+teamB_full_name+", inn_nb = "+inn_nb+", inn_6s = "+inn_6s+", toss_winning_team = "+toss_winning_team+", batting_players = "+batting_players+", bl_balls = "+bl_balls+", bl_nb = "+bl_nb+", nonstrike_balls_played = "+nonstrike_balls_played+", bt2_full_name = "+bt2_full_name+", strike_score = "+strike_score+", bl_nick_name = "+bl_nick_name+", strike_balls_played = "+strike_balls_played+", bt1_full_name = "+bt1_full_name+", strike_nick_name = "+strike_nick_name+", bl_wd = "+bl_wd+", bt2_score = "+bt2_score+", bl_overs = "+bl_overs+", inn_wd = "+inn_wd+", toss_string = "+toss_string+", bt2_balls = "+bt2_balls+", bt_team_full_name = "+bt_team_full_name+", bl_team_full_name = "+bl_team_full_name+", nonstrike_nick_name = "+nonstrike_nick_name+", bl_team_short_name = "+bl_team_short_name+", inn_extras = "+inn_extras+", inn_number = "+inn_number+", bt1_strike_arrow = "+bt1_strike_arrow+", crr_rr_display = "+crr_rr_display+", inn_over = "+inn_over+", teamA_short_name = "+teamA_short_name+"]";
    }
}
