// Stand-in for LitePal's LitePalSupport base class, written for this project: a model saves
// itself through LitePal's SQLite store and reports its row id.
package org.litepal.crud;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    // Holds the row id for models that declare no "id" field of their own.
    private long baseObjId;

    public boolean save() {
        return LitePal.saveModel(this);
    }

    public long getId() {
        for (Class<?> c = getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return ((Number) field.get(this)).longValue();
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return baseObjId;
    }
}
