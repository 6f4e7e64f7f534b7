/*
 * Quiz question passed between components as a Parcelable. writeToParcel writes the id and then
 * seven strings, and the Parcel constructor reads them back in the same order through the main
 * constructor. isMulti and isJudge derive the question kind from the answer key and the third
 * option.
 */
package reader.ydyqv.book.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A quiz question. AnswerTrue holds the right option letters ("A" to "D"; several for a
 * multi-answer question). A judge question has no third and fourth option.
 */
public class QueEntity implements Parcelable {
    public int ID;
    public String Question;
    public String An1;
    public String An2;
    public String An3;
    public String An4;
    public String AnswerTrue;
    public String img;

    public QueEntity(int id, String question, String an1, String an2, String an3, String an4, String answerTrue, String img) {
        this.ID = id;
        this.Question = question;
        this.An1 = an1;
        this.An2 = an2;
        this.An3 = an3;
        this.An4 = an4;
        this.AnswerTrue = answerTrue;
        this.img = img;
    }

    protected QueEntity(Parcel in) {
        // Java evaluates these arguments left to right, so the reads follow writeToParcel's order.
        // Reordering either side would shift values into the wrong fields.
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString());
    }

    public boolean isMulti() {
        // The answer key is non-null here. For example, "AC" gives true and "B" gives false.
        return AnswerTrue.length() > 1;
    }

    public boolean isJudge() {
        // A null or an empty third option both count as a judge question.
        return An3 == null || An3.isEmpty();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(Question);
        dest.writeString(An1);
        dest.writeString(An2);
        dest.writeString(An3);
        dest.writeString(An4);
        dest.writeString(AnswerTrue);
        dest.writeString(img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QueEntity> CREATOR = new Creator<QueEntity>() {
        @Override
        public QueEntity createFromParcel(Parcel in) {
            return new QueEntity(in);
        }

        @Override
        public QueEntity[] newArray(int size) {
            return new QueEntity[size];
        }
    };
}
