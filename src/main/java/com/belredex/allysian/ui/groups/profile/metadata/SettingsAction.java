/*
 * Holds up to eight ordered action slots on the AltazoDataObject base and moves them through
 * Android parcels. Getters pass each slot through the base class's internalGetCustomObj with
 * ActionsModel.class, and setters store references as given. Slot order 1 to 8 is shared by the
 * constructor, the parcel read and write, equals, hashCode and getAllNonNullActions.
 * getAllNonNullActions gives callers the slots worth showing: those present and carrying a
 * non-empty title.
 */
package com.belredex.allysian.ui.groups.profile.metadata;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.data.AltazoDataObject;

import java.util.ArrayList;
import java.util.List;

public class SettingsAction extends AltazoDataObject implements Parcelable {

    /**
     * Each slot may be null, and the no-arg constructor leaves all eight null.
     */
    protected ActionsModel action1;
    protected ActionsModel action2;
    protected ActionsModel action3;
    protected ActionsModel action4;
    protected ActionsModel action5;
    protected ActionsModel action6;
    protected ActionsModel action7;
    protected ActionsModel action8;

    public SettingsAction() {
    }

    /**
     * Arguments are positional, so the first argument fills slot 1 and the last fills slot 8.
     */
    public SettingsAction(ActionsModel action1, ActionsModel action2, ActionsModel action3, ActionsModel action4, ActionsModel action5, ActionsModel action6, ActionsModel action7, ActionsModel action8) {
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.action5 = action5;
        this.action6 = action6;
        this.action7 = action7;
        this.action8 = action8;
    }

    /**
     * Reads the base state first, then slots 1 to 8 in the same order writeToParcel writes them;
     * each read uses ActionsModel's class loader so the nested class resolves.
     */
    protected SettingsAction(Parcel in) {
        super(in);
        action1 = in.readParcelable(ActionsModel.class.getClassLoader());
        action2 = in.readParcelable(ActionsModel.class.getClassLoader());
        action3 = in.readParcelable(ActionsModel.class.getClassLoader());
        action4 = in.readParcelable(ActionsModel.class.getClassLoader());
        action5 = in.readParcelable(ActionsModel.class.getClassLoader());
        action6 = in.readParcelable(ActionsModel.class.getClassLoader());
        action7 = in.readParcelable(ActionsModel.class.getClassLoader());
        action8 = in.readParcelable(ActionsModel.class.getClassLoader());
    }

    public static final Creator<SettingsAction> CREATOR = new Creator<SettingsAction>() {
        @Override
        public SettingsAction createFromParcel(Parcel in) {
            return new SettingsAction(in);
        }

        @Override
        public SettingsAction[] newArray(int size) {
            return new SettingsAction[size];
        }
    };

    /**
     * Returns the slot after it has passed through internalGetCustomObj, not the raw reference;
     * the seven getters below work the same way.
     */
    public ActionsModel getAction1() {
        return internalGetCustomObj(this.action1, ActionsModel.class);
    }

    public void setAction1(ActionsModel action1) {
        this.action1 = action1;
    }

    public ActionsModel getAction2() {
        return internalGetCustomObj(this.action2, ActionsModel.class);
    }

    public void setAction2(ActionsModel action2) {
        this.action2 = action2;
    }

    public ActionsModel getAction3() {
        return internalGetCustomObj(this.action3, ActionsModel.class);
    }

    public void setAction3(ActionsModel action3) {
        this.action3 = action3;
    }

    public ActionsModel getAction4() {
        return internalGetCustomObj(this.action4, ActionsModel.class);
    }

    public void setAction4(ActionsModel action4) {
        this.action4 = action4;
    }

    public ActionsModel getAction5() {
        return internalGetCustomObj(this.action5,ActionsModel.class);
    }

    public void setAction5(ActionsModel action5) {
        this.action5 = action5;
    }

    public ActionsModel getAction6() {
        return internalGetCustomObj(this.action6,ActionsModel.class);
    }

    public void setAction6(ActionsModel action6) {
        this.action6 = action6;
    }

    public ActionsModel getAction7() {
        return internalGetCustomObj(this.action7,ActionsModel.class);
    }

    public void setAction7(ActionsModel action7) {
        this.action7 = action7;
    }

    public ActionsModel getAction8() {
        return internalGetCustomObj(this.action8,ActionsModel.class);
    }

    public void setAction8(ActionsModel action8) {
        this.action8 = action8;
    }

    @Override
    public String toString() {
        return "SettingsAction{" +
                "action1=" + action1 +
                ", action2=" + action2 +
                ", action3=" + action3 +
                ", action4=" + action4 +
                ", action5=" + action5 +
                ", action6=" + action6 +
                ", action7=" + action7 +
                ", action8=" + action8 +
                "} " + super.toString();
    }

    /**
     * Base state is written first, then slots 1 to 8; this order must stay in step with the Parcel
     * constructor, or each slot would be read back into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(action1, flags);
        dest.writeParcelable(action2, flags);
        dest.writeParcelable(action3, flags);
        dest.writeParcelable(action4, flags);
        dest.writeParcelable(action5, flags);
        dest.writeParcelable(action6, flags);
        dest.writeParcelable(action7, flags);
        dest.writeParcelable(action8, flags);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison keeps a subclass instance from ever equalling a plain
        // SettingsAction, so equals stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        SettingsAction settingsAction = (SettingsAction) o;

        // Every slot check treats two nulls as equal and null against non-null as different; the
        // method returns false at the first slot that differs.
        if (action1 != null ? !action1.equals(settingsAction.action1) : settingsAction.action1 != null) {
            return false;
        }

        if (action2 != null ? !action2.equals(settingsAction.action2) : settingsAction.action2 != null) {
            return false;
        }

        if (action3 != null ? !action3.equals(settingsAction.action3) : settingsAction.action3 != null) {
            return false;
        }

        if (action4 != null ? !action4.equals(settingsAction.action4) : settingsAction.action4 != null) {
            return false;
        }

        if (action5 != null ? !action5.equals(settingsAction.action5) : settingsAction.action5 != null) {
            return false;
        }

        if (action6 != null ? !action6.equals(settingsAction.action6) : settingsAction.action6 != null) {
            return false;
        }

        if (action7 != null ? !action7.equals(settingsAction.action7) : settingsAction.action7 != null) {
            return false;
        }

        return action8 != null ? action8.equals(settingsAction.action8) : settingsAction.action8 == null;

    }

    @Override
    public int hashCode() {
        // Starts from the base hash, then folds in slots 1 to 8 as 31 * result plus the slot's
        // hash, with 0 for a null slot, letting int overflow wrap. Because of the multiplier, the
        // same action in slot 1 versus slot 2 usually gives a different hash.
        int result = super.hashCode();
        result = 31 * result + (action1 != null ? action1.hashCode() : 0);
        result = 31 * result + (action2 != null ? action2.hashCode() : 0);
        result = 31 * result + (action3 != null ? action3.hashCode() : 0);
        result = 31 * result + (action4 != null ? action4.hashCode() : 0);
        result = 31 * result + (action5 != null ? action5.hashCode() : 0);
        result = 31 * result + (action6 != null ? action6.hashCode() : 0);
        result = 31 * result + (action7 != null ? action7.hashCode() : 0);
        result = 31 * result + (action8 != null ? action8.hashCode() : 0);
        return result;
    }

    /**
     * Builds a new list in slot order, keeping a slot only if it is non-null and TextUtils.isEmpty
     * finds its title neither null nor zero-length. For example, action1 titled "Share", action2
     * null and action3 titled "" give the one-element list [action1]. A title of a single space is
     * kept, because isEmpty checks only length. The fields are read directly, not through the
     * getters.
     */
    public List<ActionsModel> getAllNonNullActions() {
        List<ActionsModel> nonNullList = new ArrayList<>();

        if (action1 != null && !TextUtils.isEmpty(action1.title)) {
            nonNullList.add(this.action1);
        }
        if (action2 != null && !TextUtils.isEmpty(action2.title)) {
            nonNullList.add(this.action2);
        }
        if (action3 != null && !TextUtils.isEmpty(action3.title)) {
            nonNullList.add(this.action3);
        }
        if (action4 != null && !TextUtils.isEmpty(action4.title)) {
            nonNullList.add(this.action4);
        }
        if (action5 != null && !TextUtils.isEmpty(action5.title)) {
            nonNullList.add(this.action5);
        }
        if (action6 != null && !TextUtils.isEmpty(action6.title)) {
            nonNullList.add(this.action6);
        }
        if (action7 != null && !TextUtils.isEmpty(action7.title)) {
            nonNullList.add(this.action7);
        }
        if (action8 != null && !TextUtils.isEmpty(action8.title)) {
            nonNullList.add(this.action8);
        }
        // Returns an empty list, never null, when no slot qualifies, and each call returns a fresh
        // list.
        return nonNullList;
    }
}
