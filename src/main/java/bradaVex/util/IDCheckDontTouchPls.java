/*
 * A plain holder of six public string fields, each null until assigned.
 */
package bradaVex.util;

public class IDCheckDontTouchPls {
    public String EXCEPTION;
    public String PACKAGE_EXCEPTION;
    public String DEVID;
    public String DEFAULTID;
    public String RESOURCES;
    public String RESOURCE_FOLDER_EXCEPTION;
}
