/*
 * Wraps a portlet resource response so that each overridden call is logged at info level and then
 * passed unchanged to the wrapped response.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.logging.Logger;

import javax.portlet.ResourceResponse;
import javax.portlet.filter.ResourceResponseWrapper;

public class IncludeResourceResponse extends ResourceResponseWrapper {

    /**
     * Static, so every wrapper instance shares one logger under a fixed name.
     */
    private static Logger _log = Logger
            .getLogger("org.jboss.portletbridge.ResponseWrapper");

    public IncludeResourceResponse(ResourceResponse response) {
        super(response);
        _log.info("wrapper created");
    }

    public void setContentType(String type) {
        _log.info("Set content type " + type);
        super.setContentType(type);
    }

    /**
     * Only logs; the writer returned is the wrapped response's own, so output is neither captured
     * nor altered.
     */
    public PrintWriter getWriter() throws IOException {
        _log.info("getWriter");
        return super.getWriter();
    }

    public OutputStream getPortletOutputStream() throws IOException {
        _log.info("getStream");
        return super.getPortletOutputStream();
    }

    public void flushBuffer() throws IOException {
        _log.info("flush buffer");
        super.flushBuffer();
    }

    public void setProperty(String key, String value) {
        _log.info("Set property ["+ key +"] to value " + value);
        super.setProperty(key, value);
    }

}
