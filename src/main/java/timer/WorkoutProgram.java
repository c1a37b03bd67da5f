package timer;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// workout program data model
public class WorkoutProgram {
    public SettingsDatabase settings;

    public List<Integer> steps;   // list of WORKOUT or REST steps

    public int stepIndex,         // index of the current step
        totalDurationSec,
        elapsedTotal,
        roundElapsed;
    public int completedRounds;

    public boolean running,
                   workoutStarted,
                   restStarted,
                   done;

    public static final int
            WORKOUT = 1,
            REST = 2
    ;

    public WorkoutProgram() {
        settings = SettingsDatabase.getInstance();
        steps = new ArrayList<>();

        // Excludes rests: 10 rounds of 30 s gives 300.
        totalDurationSec = settings.nrWorkoutRounds * settings.workoutDurationSec;

        elapsedTotal = 0;
        roundElapsed = 0;
        completedRounds = 0;
        running = false;
        workoutStarted = false;
        restStarted = false;
        done = false;

        // create and show program
        int roundPlayed = 0;
        // A rest follows every nrWorkoutRoundsBetweenRests workouts: 3 rounds with 1 gives W R W R
        // W R, trimmed to W R W R W. Values of 0 or below never match, so no rests are added. With
        // 0 rounds the list stays empty.
        for(int i = 0; i < settings.nrWorkoutRounds; ++i) {
            // workout
            steps.add(WORKOUT);

            // interval rest
            if(settings.includeRests) {
                ++roundPlayed;
                if(settings.nrWorkoutRoundsBetweenRests == roundPlayed) {
                    steps.add(REST);
                    roundPlayed = 0;
                }
            }
        }

        // no rest after last workout
        if(!steps.isEmpty() && steps.get(steps.size() - 1) == REST)
            steps.remove(steps.size() - 1);

        stepIndex = 0;
        StringBuilder description = new StringBuilder("New WorkoutProgram\n");
        int roundCounter = 1;
        for(int i = 0; i < steps.size(); ++i) {
            if(steps.get(i) == WORKOUT) { description.append("WORKOUT " + roundCounter); ++roundCounter; }
            else description.append((steps.get(i) == REST) ? "REST" : "UNKNOWN");

            if(i < steps.size() - 1) description.append(" ");
        }
        Log.d("Fitness/WorkoutProgram", "Program: " + description.toString());

    }

    /**
     * Reads the settings at call time, so later settings changes affect a running program.
     */
    public int currentStepDuration() {
        return isWorkoutStep() ? settings.workoutDurationSec : settings.restDurationSec;
    }

    public int remainingInRound() {
        return currentStepDuration() - roundElapsed;
    }

    /**
     * stepIndex must be between 0 and steps.size() - 1.
     */
    public boolean isWorkoutStep() {
        return steps.get(stepIndex) == WORKOUT;
    }

    @Override
    public String toString() {
        StringBuilder description = new StringBuilder("WorkoutProgram: ");
        int roundCounter = 1;
        for(int i = 0; i < steps.size(); ++i) {
            if(steps.get(i) == WORKOUT) { description.append("WORKOUT " + roundCounter); ++roundCounter; }
            else description.append((steps.get(i) == REST) ? "REST" : "UNKNOWN");

            if(i < steps.size() - 1) description.append(" ");
        }
        description.append("\nState: ");

        description.append("   total workout duration (ex rests)  " + totalDurationSec);
        // This count includes rest steps.
        description.append("   rounds: " + steps.size() + " rounds (in rests), now at round " + (stepIndex + 1));
        description.append("   round duration: " + roundElapsed + " / " + currentStepDuration());

        return description.toString();
    }
}
