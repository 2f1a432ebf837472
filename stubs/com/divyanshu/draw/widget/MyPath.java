// Stand-in for outside code that is not served here (the com.divyanshu.draw drawing library).
package com.divyanshu.draw.widget;

import android.graphics.Path;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A Path that records its move/line/quad actions so it can be written (Java serialization or
 * Jackson, property "actions") and read back by replaying them.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE,
        creatorVisibility = JsonAutoDetect.Visibility.NONE)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyPath extends Path implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArrayList<Action> actions = new ArrayList<>();

    public MyPath() {
        super();
    }

    @JsonProperty("actions")
    public List<Action> getActions() {
        return actions;
    }

    /** Replaces the recorded actions and replays them into the path. */
    @JsonProperty("actions")
    public void setActions(List<Action> list) {
        super.reset();
        actions = new ArrayList<>();
        if (list != null) actions.addAll(list);
        replay();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        if (actions == null) actions = new ArrayList<>();
        replay();
    }

    private void replay() {
        for (Action a : actions) {
            if (Action.MOVE.equals(a.type)) super.moveTo(a.x1, a.y1);
            else if (Action.LINE.equals(a.type)) super.lineTo(a.x1, a.y1);
            else if (Action.QUAD.equals(a.type)) super.quadTo(a.x1, a.y1, a.x2, a.y2);
        }
    }

    @Override
    public void reset() {
        actions.clear();
        super.reset();
    }

    @Override
    public void moveTo(float x, float y) {
        actions.add(new Action(Action.MOVE, x, y, 0f, 0f));
        super.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        actions.add(new Action(Action.LINE, x, y, 0f, 0f));
        super.lineTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        actions.add(new Action(Action.QUAD, x1, y1, x2, y2));
        super.quadTo(x1, y1, x2, y2);
    }

    /** One recorded action: type "M" (moveTo x1,y1), "L" (lineTo x1,y1) or "Q" (quadTo x1,y1,x2,y2). */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
            isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Action implements Serializable {
        private static final long serialVersionUID = 1L;
        static final String MOVE = "M";
        static final String LINE = "L";
        static final String QUAD = "Q";

        public String type;
        public float x1;
        public float y1;
        public float x2;
        public float y2;

        public Action() {
        }

        public Action(String type, float x1, float y1, float x2, float y2) {
            this.type = type;
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }
    }
}
