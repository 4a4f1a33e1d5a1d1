/*
 * Checks under Robolectric that R$dimen has exactly 156 public constants and that each one's value
 * is the id of a real app resource of type dimen with the constant's own name.
 */
package com.baidu.gamesdk.lib;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RDimenTest {

    @Test
    public void eachConstantIsTheIdOfTheAppsDimenOfThatName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Field[] fields = R$dimen.class.getFields();
        assertEquals(156, fields.length);
        for (Field field : fields) {
            int id = field.getInt(null);
            // getResourceName gives package:type/name, so splitting at ":" keeps type/name; a
            // field abc must resolve to dimen/abc.
            assertEquals(field.getName(), "dimen/" + field.getName(), resources.getResourceName(id).split(":")[1]);
        }
    }
}
