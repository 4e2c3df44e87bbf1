/*
 * Declares how a value tied to an ObjectContext is written to and read from Java object streams,
 * and how a replacement value is obtained.
 */
package app.table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface ObjectSerializer {
    public void writeValue(ObjectContext context, Object value,
            ObjectOutputStream out) throws IOException;

    public Object readValue(ObjectContext context, ObjectInputStream in)
            throws IOException;

    public Object replaceValue(ObjectContext context, Object value, 
            ObjectContext replacedContext);
}
