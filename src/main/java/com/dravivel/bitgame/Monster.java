/*
 * Models a map tile entity at a fixed world position with a 64 px square box, whose sprite is
 * chosen from the kind and stage pair given at construction. The box starts in world coordinates.
 * applyCameraOffset rebuilds it in screen coordinates from the current position, so it must run
 * before getBounds is used for screen tests.
 */
package com.dravivel.bitgame;

import android.graphics.Rect;

import com.dravivel.engine.Pixmap;

public class Monster extends Entity {
    private int stage, kind;
    private Pixmap frame;
    private Rect bounds;

    public Monster(BitGame game, int x, int y, int stage, int kind) {
        super(game);
        this.stage = stage;
        this.kind = kind;
        this.x = x;
        this.y = y;

        bounds = new Rect(x, y, x + 32 * 2, y + 32 * 2);
    }

    public Rect getBounds() {
        return bounds;
    }

    public void applyCameraOffset(int xOffset, int yOffset) {
        bounds = new Rect(getX() - xOffset, getY() - yOffset, getX() - xOffset + 32 * 2, getY() - yOffset + 32 * 2);
    }

    public int getKind() { return kind; }

    /**
     * Kinds 1 to 3 pick a rail sprite by stage, and kind 4 is the target tile. Any other kind
     * falls back to railLR. For kinds 1 to 3, a stage outside 1 to 3 keeps whatever frame was set
     * last, which is null on the first call.
     */
    public Pixmap getFrame() {
        switch (kind) {
            case 1:
                if (stage == 1) frame = Sprites.railLR;
                if (stage == 2) frame = Sprites.railUD;
                if (stage == 3) frame = Sprites.railUR;
                break;
            case 2:
                if (stage == 1) frame = Sprites.railRD;
                if (stage == 2) frame = Sprites.railDR;
                if (stage == 3) frame = Sprites.railDR;
                break;
            case 3:
                if (stage == 1) frame = Sprites.railRU;
                if (stage == 2) frame = Sprites.railDR;
                if (stage == 3) frame = Sprites.railDR;
                break;
            case 4:
                frame = Sprites.targetTile;
                break;
            default:
                frame = Sprites.railLR;
                break;
        }
        return frame;
    }
}
