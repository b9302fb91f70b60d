/*
 * Shows the live state of a cricket match and refreshes it from FirebaseEvent objects delivered on
 * the main thread by the default EventBus, but only while the fragment is started. Each event
 * carries a first innings and, optionally, a second. The handler keeps the latest of each, copies
 * the batting and bowling lists into public static lists, and writes the score, batsmen, bowler
 * and extras into the bound text views. Tapping the statistics button serialises the stored
 * innings with Gson and passes them to ScoreCardActivity. A loading dialog shown in onCreateView
 * stays up until an event with innings data, or onDestroyView, closes it.
 */
package com.sydevex.cricdemo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydevex.cricdemo.FirebaseEvents.FirebaseEvent;
import com.sydevex.cricdemo.R;
import com.sydevex.cricdemo.activity.ScoreCardActivity;
import com.sydevex.cricdemo.model.BattingPlayer;
import com.sydevex.cricdemo.model.BowlerPlayer;
import com.sydevex.cricdemo.model.Inings1;
import com.sydevex.cricdemo.model.Inings2;
import com.golovin.fluentstackbar.FluentSnackbar;
import com.google.gson.Gson;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.leo.simplearcloader.SimpleArcLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveMatchDetailsFragment extends Fragment {

    @BindView(R.id.tv_previous_inings)
    TextView tv_previous_inings;

    @BindView(R.id.tv_opponents)
    TextView tv_opponents;

    @BindView(R.id.tv_strike_score)
    TextView tv_strike_score;

    @BindView(R.id.tv_non_strike_score)
    TextView tv_non_strike_score;
    @BindView(R.id.tv_bowler_display)
    TextView tv_bowler_display;
    @BindView(R.id.tv_team_a)
    TextView tv_team_a;
    @BindView(R.id.tv_team_b)
    TextView tv_team_b;
    @BindView(R.id.toss)
    TextView toss;
    /**
     * Public and static, so these outlive the fragment and are shared by every instance. Each
     * event with innings data replaces both lists with the lists of the innings it shows.
     */
    public static ArrayList<BattingPlayer> battingPlayers = new ArrayList<>();
    public static ArrayList<BowlerPlayer> bowlerPlayers = new ArrayList<>();


    @BindView(R.id.tv_batting_team)
    TextView tv_batting_team;
    @BindView(R.id.tv_crr)
    TextView tv_crr;
    @BindView(R.id.tv_rrr)
    TextView tv_rrr;
    @BindView(R.id.tv_over)
    TextView tv_over;
    @BindView(R.id.tv_required_runs)
    TextView tv_required_runs;


    @BindView(R.id.tv_strike)
    TextView tv_strike;
    @BindView(R.id.tv_non_strike)
    TextView tv_non_strike;


    @BindView(R.id.tv_bowler)
    TextView tv_bowler;

    @BindView(R.id.tv_this_over)
    TextView tv_this_over;
    @BindView(R.id.tv_prev_over)
    TextView tv_prev_over;


    @BindView(R.id.btn_match_statistics)
    TextView btn_match_statistics;


    @BindView(R.id.tv_sixes)
    TextView tv_six;

    @BindView(R.id.tv_noballs)
    TextView tv_noballs;

    @BindView(R.id.tv_fours)
    TextView tv_four;
    @BindView(R.id.tv_wides)
    TextView tv_wides;
    @BindView(R.id.tv_extras)
    TextView tv_extras;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_byes)
    TextView tv_byes;
    @BindView(R.id.tv_leg_byes)
    TextView tv_leg_byes;

    /**
     * Built and shown in onCreateView. It is dismissed by each event with innings data and again
     * in onDestroyView, so dismiss often runs on a dialog that is already closed.
     */
    SimpleArcDialog loadingDialog;

    /**
     * Both stay null until an event arrives. The statistics button does nothing while firstInnings
     * is null.
     */
    Inings1 firstInnings = null;
    Inings2 secondInnings = null;


    /**
     * Recreated in each onCreateView, so messages go to this fragment's current activity.
     */
    private FluentSnackbar snackbar;


    /**
     * Needs the snackbar created in onCreateView. The handler is its only caller, and it runs only
     * while registered, from onStart on, by which time the view exists.
     */
    void showMessage(String message) {

        snackbar.a(message)
                .a(2)
                .c(R.color.red)
                .b(R.color.white)
                .a("Dismiss")
                .e(R.color.yellow_700)
                .d(15000)
                .a(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .a();


    }


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public LiveMatchDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments travel in a Bundle because the system recreates fragments through the empty
     * constructor and restores only the arguments. onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static LiveMatchDetailsFragment newInstance(String param1, String param2) {
        LiveMatchDetailsFragment fragment = new LiveMatchDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fails at once with a RuntimeException if the host activity does not implement
     * OnFragmentInteractionListener. The interface declares no methods, so implementing it is the
     * whole requirement.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The loading dialog stays up until the first event with innings data, or the end of the
     * view, dismisses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theme_co_fragment_live_match_details, container, false);

        snackbar = FluentSnackbar.a(getActivity());


        // The dialog is shown before any event can reach the handler, since EventBus registration
        // happens later, in onStart.
        loadingDialog = new SimpleArcDialog(getActivity());
        ArcConfiguration configuration = new ArcConfiguration(getActivity());
        configuration.a(SimpleArcLoader.STYLE.COMPLETE_ARC);
        configuration.a("Loading...");
        loadingDialog.a(configuration);
        loadingDialog.show();

        // Must run before any event is handled, because the handler writes straight into these
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still waiting for the first innings must not outlive its window.
        loadingDialog.dismiss();
    }

    /**
     * Drops the activity reference taken in onAttach so the fragment holds none after it is
     * detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }


    /**
     * ThreadMode.MAIN delivers on the UI thread, which the view updates require. An event with
     * innings2 set is shown as second-innings data. Otherwise innings1 is shown if present, and an
     * event with neither innings changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FirebaseEvent event) {

        if (event.innings2 == null) {

            if (event.innings1 != null) {
                // Only firstInnings is replaced here; secondInnings keeps whatever an earlier
                // event stored.
                firstInnings = event.innings1;

                loadingDialog.dismiss();

                battingPlayers = event.innings1.getBatting_players();
                bowlerPlayers = event.innings1.getBl_players();



                // A TextView only scrolls a marquee ellipsis while it is selected, so this lets a
                // long toss line scroll if the layout asks for a marquee.
                toss.setSelected(true);

                toss.setText(event.innings1.getToss_string());
                tv_team_a.setText(event.innings1.getBt_team_short_name());
                tv_team_b.setText(event.innings1.getBl_team_short_name());
                tv_score.setText(event.innings1.getInn_score_wicket());
                // Reads as "full name A Vs full name B".
                tv_opponents.setText(event.innings1.getTeamA_full_name() + " Vs " + event.innings1.getTeamB_full_name());
                tv_crr.setText(event.innings1.getInn_crr());


                // The asterisk marks the batsman on strike. Scores read as runs(balls): for
                // example, 45 runs from 30 balls shows 45(30).
                tv_strike.setText(event.innings1.getStrike_full_name() + "*");
                tv_non_strike.setText(event.innings1.getNonstrike_full_name());
                tv_non_strike_score.setText(event.innings1.getNonstrike_score() + "(" + event.innings1.getNonstrike_balls_played() + ")");
                tv_strike_score.setText(event.innings1.getStrike_score() + "(" + event.innings1.getStrike_balls_played() + ")");
                tv_bowler.setText(event.innings1.getBl_full_name());
                // Bowler figures read wickets - runs (overs): for example, 2 wickets for 31 in 6
                // overs shows 2 - 31 (6).
                tv_bowler_display.setText(event.innings1.getBl_w() + " - " + event.innings1.getBl_score() + " (" + event.innings1.getBl_overs() + ")");
                tv_this_over.setText("This Over: " + event.innings1.getInn_this_over());
                // String.valueOf turns the value into text. An int passed straight to setText
                // would be taken as a string resource id instead.
                tv_six.setText(String.valueOf(event.innings1.getInn_6s()));
                tv_four.setText(String.valueOf(event.innings1.getInn_4s()));
                tv_wides.setText(String.valueOf(event.innings1.getInn_wd()));
                tv_noballs.setText(String.valueOf(event.innings1.getInn_nb()));
                tv_over.setText("Over: " + event.innings1.getInn_over());
                tv_leg_byes.setText(event.innings1.getInn_l_byes());
                tv_byes.setText(event.innings1.getInn_byes());

                Toast.makeText(getActivity(), "match data updated", Toast.LENGTH_SHORT).show();

            }

        } else {

            loadingDialog.dismiss();
            firstInnings = event.innings1;
            // Both innings are stored so that the statistics button sends them together.
            secondInnings = event.innings2;

            battingPlayers = event.innings2.getBatting_players();
            bowlerPlayers = event.innings2.getBl_players();


            toss.setSelected(true);


            toss.setText(event.innings2.getToss_string());
            // Unlike the first-innings branch, which labels the batting and bowling sides, the
            // labels here come from the team A and team B short names.
            tv_team_a.setText(event.innings2.getTeamA_short_name());
            tv_team_b.setText(event.innings2.getTeamB_short_name());
            tv_score.setText(event.innings2.getInn_score_wicket());
            tv_opponents.setText(event.innings2.getTeamA_full_name() + " Vs " + event.innings2.getTeamB_full_name());
            tv_crr.setText(event.innings2.getInn_crr());


            tv_strike.setText(event.innings2.getStrike_full_name() + "*");
            tv_non_strike.setText(event.innings2.getNonstrike_full_name());
            tv_non_strike_score.setText(event.innings2.getNonstrike_score() + "(" + event.innings2.getNonstrike_balls_played() + ")");
            tv_strike_score.setText(event.innings2.getStrike_score() + "(" + event.innings2.getStrike_balls_played() + ")");
            tv_bowler.setText(event.innings2.getBl_full_name());
            tv_bowler_display.setText(event.innings2.getBl_w() + " - " + event.innings2.getBl_score() + " (" + event.innings2.getBl_overs() + ")");
            tv_this_over.setText("This Over: " + event.innings2.getInn_this_over());
            tv_six.setText(String.valueOf(event.innings2.getInn_6s()));
            tv_four.setText(String.valueOf(event.innings2.getInn_4s()));
            tv_wides.setText(String.valueOf(event.innings2.getInn_wd()));
            tv_noballs.setText(String.valueOf(event.innings2.getInn_nb()));
            tv_over.setText("Over: " + event.innings2.getInn_over());
            tv_leg_byes.setText(event.innings2.getInn_l_byes());
            tv_byes.setText(event.innings2.getInn_byes());

            Toast.makeText(getActivity(), "match data updated", Toast.LENGTH_SHORT).show();


            // A non-empty match result takes priority. Otherwise a chase message appears only
            // while the runs needed are neither "0" nor empty: a need of 24 with 18 balls left
            // gives "XYZ need 24 runs from 18 balls to win." Both strings must be non-null, or
            // isEmpty throws.
            if (!event.innings2.getMatch_result().isEmpty())
                showMessage(event.innings2.getMatch_result());
            else if (!event.innings2.getInn_need().equals("0") && !event.innings2.getInn_need().isEmpty())
                showMessage(event.innings2.getBt_team_short_name() + " need " + event.innings2.getInn_need() + " runs from " + event.innings2.getInn_balls_remaining() + " balls to win.");

        }
    }


    /**
     * Registering from onStart to onStop means events that arrive while the fragment is stopped
     * never reach it. Because onStart follows onCreateView, the bound views and the snackbar exist
     * whenever the handler runs.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * When a second innings is known, both innings go as JSON strings under innings1 and innings2
     * with both_innings_active true. Otherwise only innings1 goes, with the flag false.
     */
    @OnClick(R.id.btn_match_statistics)
    public void switchToScoreCardActivity(Button b) {
        Intent i = new Intent(getActivity(), ScoreCardActivity.class);
        Gson gson = new Gson();

        if (secondInnings != null) {
            if (firstInnings != null) {

                String inn1 = gson.toJson(firstInnings);
                String inn2 = gson.toJson(secondInnings);

                i.putExtra("innings1", inn1);
                i.putExtra("innings2", inn2);
                i.putExtra("both_innings_active", true);
                startActivity(i);

            }
        } else {
            if (firstInnings != null) {
                String inn = gson.toJson(firstInnings);
                i.putExtra("innings1", inn);
                i.putExtra("both_innings_active", false);
                startActivity(i);

            }
        }


    }


}
