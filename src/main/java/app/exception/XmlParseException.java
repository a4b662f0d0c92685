/*
 * Wraps an XML parsing failure as a SAX exception, optionally keeping the underlying cause.
 */
package app.exception;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException {
  public XmlParseException(String message) {
    super(message);
  }

  public XmlParseException(String message, Exception e) {
    super(message, e);
  }
}
