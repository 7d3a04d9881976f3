/*
 * Connects the exercises screen layout to an ExercisesActivity and forwards taps on fifteen of its
 * views to methods of that activity. The constructor resolves 73 views into a slot array and
 * fields, then builds fifteen click listeners that each carry a fixed id. The first
 * executeBindings pass, requested by invalidateAll, attaches each listener to the view whose slot
 * number equals its id. A click comes back through _internalCallbackOnClick, where the id picks
 * one activity method, and the activity field is read at click time rather than at bind time.
 * mDirtyFlags is the state shared between the setters and the binding pass, and it is guarded by
 * the object's lock.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.databinding;

import android.databinding.ViewDataBinding;
import com.qualerio.gym.workout.fitness.bodybuilding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.qualerio.gym.workout.fitness.bodybuilding.R;
import com.qualerio.gym.workout.fitness.bodybuilding.views.activities.ExercisesActivity;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * It implements OnClickListener.Listener so that every one of the fifteen listeners routes its
 * click back into _internalCallbackOnClick on this object.
 */
public class ExercisesActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * This is null because the layout brings in no included layouts, so mapBindings resolves none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. For example, R.id.appbar maps to 17, which the
     * constructor casts into appBar.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 57 entries cover slots 16 to 72. Slots 0 to 15 are not listed here and are located
        // by mapBindings without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exercises_list_screen, 16);
        sViewsWithIds.put(R.id.appbar, 17);
        sViewsWithIds.put(R.id.layout, 18);
        sViewsWithIds.put(R.id.background, 19);
        sViewsWithIds.put(R.id.exercise_type, 20);
        sViewsWithIds.put(R.id.total_workouts, 21);
        sViewsWithIds.put(R.id.total_calories, 22);
        sViewsWithIds.put(R.id.total_minutes, 23);
        sViewsWithIds.put(R.id.percent, 24);
        sViewsWithIds.put(R.id.exercise_done_progress, 25);
        sViewsWithIds.put(R.id.recommendation, 26);
        sViewsWithIds.put(R.id.exercises, 27);
        sViewsWithIds.put(R.id.exercise_list_banner_container, 28);
        sViewsWithIds.put(R.id.ready_to_go_screen, 29);
        sViewsWithIds.put(R.id.ready_to_go, 30);
        sViewsWithIds.put(R.id.rtg_exercise_name, 31);
        sViewsWithIds.put(R.id.rtg_cycle, 32);
        sViewsWithIds.put(R.id.rtg_reference_image, 33);
        sViewsWithIds.put(R.id.rtg_progress_view, 34);
        sViewsWithIds.put(R.id.rtg_break_progress, 35);
        sViewsWithIds.put(R.id.rtg_progress, 36);
        sViewsWithIds.put(R.id.playing_screen, 37);
        sViewsWithIds.put(R.id.day_progress, 38);
        sViewsWithIds.put(R.id.title, 39);
        sViewsWithIds.put(R.id.character_layout, 40);
        sViewsWithIds.put(R.id.progress, 41);
        sViewsWithIds.put(R.id.character, 42);
        sViewsWithIds.put(R.id.cycle, 43);
        sViewsWithIds.put(R.id.playing_banner_container, 44);
        sViewsWithIds.put(R.id.pause_screen, 45);
        sViewsWithIds.put(R.id.pause_ad_container, 46);
        sViewsWithIds.put(R.id.card_pause, 47);
        sViewsWithIds.put(R.id.pause_title, 48);
        sViewsWithIds.put(R.id.pause_cycles, 49);
        sViewsWithIds.put(R.id.pause_reference_image, 50);
        sViewsWithIds.put(R.id.instructions_screen, 51);
        sViewsWithIds.put(R.id.instructions_reference_image, 52);
        sViewsWithIds.put(R.id.instructions, 53);
        sViewsWithIds.put(R.id.instructions_banner_container, 54);
        sViewsWithIds.put(R.id.exercise_done_screen, 55);
        sViewsWithIds.put(R.id.ed_ad_container, 56);
        sViewsWithIds.put(R.id.card_ed, 57);
        sViewsWithIds.put(R.id.ed_progress_view, 58);
        sViewsWithIds.put(R.id.ed_break_progress, 59);
        sViewsWithIds.put(R.id.ed_progress, 60);
        sViewsWithIds.put(R.id.ed_title, 61);
        sViewsWithIds.put(R.id.ed_cycles, 62);
        sViewsWithIds.put(R.id.ed_reference_image, 63);
        sViewsWithIds.put(R.id.congratulations_screen, 64);
        sViewsWithIds.put(R.id.workouts_layout, 65);
        sViewsWithIds.put(R.id.workouts, 66);
        sViewsWithIds.put(R.id.minutes_layout, 67);
        sViewsWithIds.put(R.id.minutes, 68);
        sViewsWithIds.put(R.id.calories_layout, 69);
        sViewsWithIds.put(R.id.calories, 70);
        sViewsWithIds.put(R.id.congrats_label, 71);
        sViewsWithIds.put(R.id.view_konfetti, 72);
    }

    /**
     * Views from slots 16 to 72 are exposed for code outside this class. The binding itself only
     * touches the fifteen views in slots 1 to 15, which get click listeners.
     */
    public final AppBarLayout appBar;
    public final ImageButton backButton;
    public final AppCompatImageView background;
    public final TextView calories;
    public final LinearLayout caloriesLayout;
    public final CardView cardEd;
    public final CardView cardPause;
    public final AppCompatImageView character;
    public final RelativeLayout characterLayout;
    public final AppCompatButton closeButton;
    public final TextView congratsLabel;
    public final ConstraintLayout congratulationsScreen;
    public final TextView cycle;
    public final ProgressBar dayProgress;
    public final FrameLayout edAdContainer;
    public final ColorfulRingProgressView edBreakProgress;
    public final TextView edCycles;
    public final TextView edProgress;
    public final RelativeLayout edProgressView;
    public final AppCompatImageView edReferenceImage;
    public final TextView edTitle;
    public final ProgressBar exerciseDoneProgress;
    public final ConstraintLayout exerciseDoneScreen;
    public final LinearLayout exerciseListBannerContainer;
    public final TextView exerciseType;
    public final RecyclerView exercises;
    public final ConstraintLayout exercisesListScreen;
    public final AppCompatButton exitButton;
    public final FloatingActionButton finishFab;
    public final FloatingActionButton forwardFab;
    public final TextView instructions;
    public final LinearLayout instructionsBannerContainer;
    public final AppCompatImageView instructionsReferenceImage;
    public final ConstraintLayout instructionsScreen;
    public final ConstraintLayout layout;
    public final TextView minutes;
    public final LinearLayout minutesLayout;
    public final FloatingActionButton nextFab;
    public final FrameLayout pauseAdContainer;
    public final TextView pauseCycles;
    public final FloatingActionButton pauseFab;
    public final AppCompatImageView pauseReferenceImage;
    public final ConstraintLayout pauseScreen;
    public final TextView pauseTitle;
    public final FloatingActionButton pauseVideoFab;
    public final TextView percent;
    public final LinearLayout playingBannerContainer;
    public final FloatingActionButton playingFloatingactionbutton;
    public final ConstraintLayout playingScreen;
    public final FloatingActionButton playingVideoFab;
    public final ColorfulRingProgressView progress;
    public final TextView readyToGo;
    public final ConstraintLayout readyToGoScreen;
    public final TextView recommendation;
    public final TextView resumeText;
    public final ColorfulRingProgressView rtgBreakProgress;
    public final TextView rtgCycle;
    public final TextView rtgExerciseName;
    public final TextView rtgProgress;
    public final RelativeLayout rtgProgressView;
    public final AppCompatImageView rtgReferenceImage;
    public final AppCompatButton shareButton;
    public final AppCompatImageView skipBack;
    public final TextView skipFront;
    public final FloatingActionButton startFab;
    public final TextView title;
    public final TextView totalCalories;
    public final TextView totalMinutes;
    public final TextView totalWorkouts;
    public final KonfettiView viewKonfetti;
    public final TextView workouts;
    public final LinearLayout workoutsLayout;
    /**
     * The root view from slot 0 has no public field and is held only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Each listener is final and created once in the constructor. Each wraps this binding as its
     * Listener and carries an id from 1 to 15.
     */
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback16;
    /**
     * Every click handler reads this field. Until setExercisesActivity is called it is null, and
     * clicks then do nothing.
     */
    private ExercisesActivity exercisesActivity;
    /**
     * Bit 0x1 means the activity changed, and bit 0x2 means listeners need attaching. The value
     * starts at -1 (all bits set), so hasPendingBindings() is true before the first invalidateAll.
     */
    long mDirtyFlags = -1;

    public ExercisesActivityBinding(DataBindingComponent parentBindingComponent, View root) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(parentBindingComponent, root, 0);
        // mapBindings walks the view tree from root and fills a 73-element array covering slots 0
        // to 72. Slots 16 to 72 come from the id table above, and the rest are found by their
        // binding tags.
        final Object[] bindings = mapBindings(parentBindingComponent, root, 73, sIncludes, sViewsWithIds
        );
        this.appBar = (AppBarLayout) bindings[17];
        this.backButton = (ImageButton) bindings[1];
        // Every view in slots 0 to 15 gets its tag set to null right after lookup, so
        // View.getTag() on these views returns null afterwards.
        this.backButton.setTag(null);
        this.background = (AppCompatImageView) bindings[19];
        this.calories = (TextView) bindings[70];
        this.caloriesLayout = (LinearLayout) bindings[69];
        this.cardEd = (CardView) bindings[57];
        this.cardPause = (CardView) bindings[47];
        this.character = (AppCompatImageView) bindings[42];
        this.characterLayout = (RelativeLayout) bindings[40];
        this.closeButton = (AppCompatButton) bindings[3];
        this.closeButton.setTag(null);
        this.congratsLabel = (TextView) bindings[71];
        this.congratulationsScreen = (ConstraintLayout) bindings[64];
        this.cycle = (TextView) bindings[43];
        this.dayProgress = (ProgressBar) bindings[38];
        this.edAdContainer = (FrameLayout) bindings[56];
        this.edBreakProgress = (ColorfulRingProgressView) bindings[59];
        this.edCycles = (TextView) bindings[62];
        this.edProgress = (TextView) bindings[60];
        this.edProgressView = (RelativeLayout) bindings[58];
        this.edReferenceImage = (AppCompatImageView) bindings[63];
        this.edTitle = (TextView) bindings[61];
        this.exerciseDoneProgress = (ProgressBar) bindings[25];
        this.exerciseDoneScreen = (ConstraintLayout) bindings[55];
        this.exerciseListBannerContainer = (LinearLayout) bindings[28];
        this.exerciseType = (TextView) bindings[20];
        this.exercises = (RecyclerView) bindings[27];
        this.exercisesListScreen = (ConstraintLayout) bindings[16];
        this.exitButton = (AppCompatButton) bindings[15];
        this.exitButton.setTag(null);
        this.finishFab = (FloatingActionButton) bindings[8];
        this.finishFab.setTag(null);
        this.forwardFab = (FloatingActionButton) bindings[13];
        this.forwardFab.setTag(null);
        this.instructions = (TextView) bindings[53];
        this.instructionsBannerContainer = (LinearLayout) bindings[54];
        this.instructionsReferenceImage = (AppCompatImageView) bindings[52];
        this.instructionsScreen = (ConstraintLayout) bindings[51];
        this.layout = (ConstraintLayout) bindings[18];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minutes = (TextView) bindings[68];
        this.minutesLayout = (LinearLayout) bindings[67];
        this.nextFab = (FloatingActionButton) bindings[6];
        this.nextFab.setTag(null);
        this.pauseAdContainer = (FrameLayout) bindings[46];
        this.pauseCycles = (TextView) bindings[49];
        this.pauseFab = (FloatingActionButton) bindings[9];
        this.pauseFab.setTag(null);
        this.pauseReferenceImage = (AppCompatImageView) bindings[50];
        this.pauseScreen = (ConstraintLayout) bindings[45];
        this.pauseTitle = (TextView) bindings[48];
        this.pauseVideoFab = (FloatingActionButton) bindings[7];
        this.pauseVideoFab.setTag(null);
        this.percent = (TextView) bindings[24];
        this.playingBannerContainer = (LinearLayout) bindings[44];
        this.playingFloatingactionbutton = (FloatingActionButton) bindings[5];
        this.playingFloatingactionbutton.setTag(null);
        this.playingScreen = (ConstraintLayout) bindings[37];
        this.playingVideoFab = (FloatingActionButton) bindings[4];
        this.playingVideoFab.setTag(null);
        this.progress = (ColorfulRingProgressView) bindings[41];
        this.readyToGo = (TextView) bindings[30];
        this.readyToGoScreen = (ConstraintLayout) bindings[29];
        this.recommendation = (TextView) bindings[26];
        this.resumeText = (TextView) bindings[14];
        this.resumeText.setTag(null);
        this.rtgBreakProgress = (ColorfulRingProgressView) bindings[35];
        this.rtgCycle = (TextView) bindings[32];
        this.rtgExerciseName = (TextView) bindings[31];
        this.rtgProgress = (TextView) bindings[36];
        this.rtgProgressView = (RelativeLayout) bindings[34];
        this.rtgReferenceImage = (AppCompatImageView) bindings[33];
        this.shareButton = (AppCompatButton) bindings[2];
        this.shareButton.setTag(null);
        this.skipBack = (AppCompatImageView) bindings[10];
        this.skipBack.setTag(null);
        this.skipFront = (TextView) bindings[11];
        this.skipFront.setTag(null);
        this.startFab = (FloatingActionButton) bindings[12];
        this.startFab.setTag(null);
        this.title = (TextView) bindings[39];
        this.totalCalories = (TextView) bindings[22];
        this.totalMinutes = (TextView) bindings[23];
        this.totalWorkouts = (TextView) bindings[21];
        this.viewKonfetti = (KonfettiView) bindings[72];
        this.workouts = (TextView) bindings[66];
        this.workoutsLayout = (LinearLayout) bindings[65];
        // Stores this binding on the root view so that a later lookup starting from the root can
        // return it.
        setRootTag(root);
        // The second argument is the id, and it equals both the bindings slot of the view this
        // listener is later set on and its case in _internalCallbackOnClick. The number in a name
        // such as mCallback31 does not match the id, so follow the argument. For example,
        // backButton is slot 1 and gets id 1.
        this.mCallback24 = new OnClickListener(this, 12);
        this.mCallback23 = new OnClickListener(this, 11);
        this.mCallback26 = new OnClickListener(this, 14);
        this.mCallback29 = new OnClickListener(this, 5);
        this.mCallback30 = new OnClickListener(this, 6);
        this.mCallback21 = new OnClickListener(this, 9);
        this.mCallback16 = new OnClickListener(this, 2);
        this.mCallback18 = new OnClickListener(this, 4);
        this.mCallback22 = new OnClickListener(this, 10);
        this.mCallback20 = new OnClickListener(this, 8);
        this.mCallback17 = new OnClickListener(this, 3);
        this.mCallback27 = new OnClickListener(this, 15);
        this.mCallback25 = new OnClickListener(this, 13);
        this.mCallback19 = new OnClickListener(this, 7);
        this.mCallback31 = new OnClickListener(this, 1);
        // Overwrites the flags with 0x2, so the first executeBindings() pass attaches all 15 listeners.
        invalidateAll();
    }

    /**
     * Each OnClickListener calls this with the id it was built with. The id alone selects which
     * activity method runs.
     */
    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        // An index outside 1 to 15 matches no case, so the click is ignored.
        switch (index) {
            // Id 1 belongs to mCallback31, which is attached to backButton in slot 1, so a tap on
            // that button ends in onBackPressed.
            case 1: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                // This null test turns the click into a no-op while no activity is set, for
                // example before setExercisesActivity runs or after it is given null. Every case
                // repeats the same test.
                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.onBackPressed();
                }
                break;
            }
            // Reached from shareButton in slot 2 through mCallback16, and it calls shareStats.
            case 2: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.shareStats();
                }
                break;
            }
            // Reached from closeButton in slot 3 through mCallback17, and it calls closeActivity.
            case 3: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.closeActivity();
                }
                break;
            }
            // Reached from playingVideoFab in slot 4 through mCallback18. It passes true to
            // openVideo, while pauseVideoFab in case 7 passes false to the same method.
            case 4: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.openVideo(true);
                }
                break;
            }
            // Reached from playingFloatingactionbutton in slot 5 through mCallback29. showInfo
            // gets true here and false from pauseFab in case 9.
            case 5: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.showInfo(true);
                }
                break;
            }
            // Reached from nextFab in slot 6 through mCallback30, so by this mapping that button
            // runs pauseWorkout.
            case 6: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.pauseWorkout();
                }
                break;
            }
            // Reached from pauseVideoFab in slot 7 through mCallback19, and it opens the video
            // with false.
            case 7: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.openVideo(false);
                }
                break;
            }
            // Reached from finishFab in slot 8 through mCallback20, and it calls showStartScreen.
            case 8: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.showStartScreen();
                }
                break;
            }
            // Reached from pauseFab in slot 9 through mCallback21, and it calls showInfo with
            // false.
            case 9: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.showInfo(false);
                }
                break;
            }
            // Reached from skipBack in slot 10 through mCallback22, and it calls goBack.
            case 10: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.goBack();
                }
                break;
            }
            // Reached from skipFront in slot 11 through mCallback23, and it calls resetToReady.
            case 11: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.resetToReady();
                }
                break;
            }
            // Reached from startFab in slot 12 through mCallback24, so by this mapping that button
            // runs selectPrevious.
            case 12: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.selectPrevious();
                }
                break;
            }
            // Reached from forwardFab in slot 13 through mCallback25, and it calls selectNext.
            case 13: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.selectNext();
                }
                break;
            }
            // Reached from resumeText in slot 14 through mCallback26. Setting a click listener
            // makes that TextView clickable, so it acts like a button.
            case 14: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.resumeWorkout();
                }
                break;
            }
            // Reached from exitButton in slot 15 through mCallback27, so by this mapping that
            // button runs onStartClicked.
            case 15: {
                // localize variables for thread safety
                ExercisesActivity exercisesActivity
                        = this.exercisesActivity;
                boolean exercisesActivityJavaLangObjectNull = false;


                exercisesActivityJavaLangObjectNull = (exercisesActivity) != (null);
                if (exercisesActivityJavaLangObjectNull) {





                    exercisesActivity.onStartClicked();
                }
                break;
            }

        }
    }

    /**
     * This only raises bit 0x1, which executeBindings() ignores. No rebinding is needed because
     * each handler reads the activity field when clicked, so a new activity takes effect on the
     * next click.
     */
    public void setExercisesActivity(ExercisesActivity exercisesActivity) {
        this.exercisesActivity = exercisesActivity;
        // The flag is updated under the same lock that executeBindings uses to read and clear it.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Property id 1 is the same id that setVariable accepts, so observers registered for it
        // are told about the new activity.
        notifyPropertyChanged(1);
        // This schedules a binding pass. With only bit 0x1 set, that pass just clears the flags.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the id setExercisesActivity notifies.
        if (1 == variableId) {
            setExercisesActivity((ExercisesActivity) variable);
        } else {
            // Any other id returns false and changes nothing. With id 1, a value that is not an
            // ExercisesActivity fails the cast above with ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a bit raised by another
        // thread during this pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExercisesActivity exercisesActivity = this.exercisesActivity;

        // Only bit 0x2 triggers work. invalidateAll sets it, and the first pass clears it, so
        // listeners are attached once for each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each listener's id equals its view's slot. For example, mCallback31 carries id 1 and
            // backButton sits in slot 1, so a tap on backButton reaches case 1.
            this.backButton.setOnClickListener(mCallback31);
            this.closeButton.setOnClickListener(mCallback17);
            this.exitButton.setOnClickListener(mCallback27);
            this.finishFab.setOnClickListener(mCallback20);
            this.forwardFab.setOnClickListener(mCallback25);
            this.nextFab.setOnClickListener(mCallback30);
            this.pauseFab.setOnClickListener(mCallback21);
            this.pauseVideoFab.setOnClickListener(mCallback19);
            this.playingFloatingactionbutton.setOnClickListener(mCallback29);
            this.playingVideoFab.setOnClickListener(mCallback18);
            this.resumeText.setOnClickListener(mCallback26);
            this.shareButton.setOnClickListener(mCallback16);
            this.skipBack.setOnClickListener(mCallback22);
            this.skipFront.setOnClickListener(mCallback23);
            this.startFab.setOnClickListener(mCallback24);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including bit 0x1, which executeBindings() clears
            // without doing other work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops a pending 0x1 or the initial -1. Nothing
            // is lost because executeBindings() acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        // This schedules the pass rather than running it, so listeners are attached only when that
        // pass runs. A caller that needs them at once can call executePendingBindings.
        requestRebind();
    }

}
