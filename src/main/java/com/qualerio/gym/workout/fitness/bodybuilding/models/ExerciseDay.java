/*
 * Models a record linking a plan id, a day id and an exercise id with a reps string and a boolean
 * status. Gson maps id, reps and status from JSON keys, while planId, dayId and position can be
 * assigned through setters after construction. The class is a Parcelable so instances can cross
 * Android component boundaries; writeToParcel and the private Parcel constructor are the two
 * halves of that round trip and must stay in step.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExerciseDay implements Parcelable {

    /**
     * The row key, given by the database on insert; 0 until the row is stored.
     */
    private int pid;

    private int planId, dayId;

    @SerializedName("id")
    private int id;

    /**
     * position is not a constructor argument, so it is 0 until setPosition runs; it is carried
     * through the Parcel.
     */
    private int position;

    @SerializedName("reps")
    private String reps;

    @SerializedName("status")
    private boolean status;

    public ExerciseDay(int pid, int planId, int dayId, int id, String reps, boolean status) {
        this.planId = planId;
        this.dayId = dayId;
        this.pid = pid;
        this.id = id;
        this.reps = reps;
        this.status = status;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: planId, dayId, position, id,
     * reps, then status as a byte; changing one side alone shifts and misreads every later field.
     */
    private ExerciseDay(Parcel in) {
        planId = in.readInt();
        dayId = in.readInt();
        position = in.readInt();
        id = in.readInt() ;
        reps = in.readString();
        status = in.readByte() != 0;
    }

    public int getPid() {
        return pid;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getDayId() {
        return dayId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }

    public String getReps() {
        return reps;
    }

    public boolean getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(planId);
        dest.writeInt(dayId);
        dest.writeInt(position);
        dest.writeInt(id);
        dest.writeString(reps);
        // status travels as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (status ? 1 : 0));
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild single objects and
     * arrays from a Parcel.
     */
    public static final Creator<ExerciseDay> CREATOR = new Creator<ExerciseDay>() {
        @Override
        public ExerciseDay createFromParcel(Parcel in) {
            return new ExerciseDay(in);
        }

        @Override
        public ExerciseDay[] newArray(int size) {
            return new ExerciseDay[size];
        }
    };
}
