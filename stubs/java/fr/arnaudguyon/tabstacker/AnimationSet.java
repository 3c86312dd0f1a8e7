// Stand-in for the TabStacker library (AnimationSet), written for this build.
package fr.arnaudguyon.tabstacker;

/**
 * The four fragment animations of one tab-stack move: enter/exit when a fragment is pushed,
 * popEnter/popExit when it is popped again.
 */
public class AnimationSet {

    final int enter;
    final int exit;
    final int popEnter;
    final int popExit;

    public AnimationSet(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
