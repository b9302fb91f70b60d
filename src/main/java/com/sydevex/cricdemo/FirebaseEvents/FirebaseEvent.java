package com.sydevex.cricdemo.FirebaseEvents;

import com.sydevex.cricdemo.model.Inings1;
import com.sydevex.cricdemo.model.Inings2;

/**
 * One update of a live match: the first innings and, once it has started, the second (else null).
 */
public class FirebaseEvent {
    /**
     * Each field is null when the match node has no i1_innings_1 or i0_innings_2 child.
     */
    public Inings1 innings1;
    public Inings2 innings2;
}
