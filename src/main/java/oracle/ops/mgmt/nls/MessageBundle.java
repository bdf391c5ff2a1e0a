package oracle.ops.mgmt.nls;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The messages of one facility, read from the properties file of that name in this package.
 * Only the facility name is kept, so that holders stay Serializable.
 */
public class MessageBundle implements Serializable {
  static final long serialVersionUID = 1L;

  private String m_facility;

  private MessageBundle( String facility )
  {
    m_facility = facility;
  }

  /**
   * Get the bundle of a message facility, such as "Prka"
   */
  public static MessageBundle getMessageBundle( String facility )
  {
    return new MessageBundle( facility );
  }

  /**
   * Get a message with args put in its {0}, {1}, ...
   *
   * @param    id         message id
   * @param    withId     prefix the text with facility and id, as "PRKA-2019: "
   * @param    args       values for the message
   */
  public String getMessage( String id, boolean withId, String[] args )
  {
    ResourceBundle bundle = ResourceBundle.getBundle(
      MessageBundle.class.getPackageName() + "." + m_facility );
    String text = MessageFormat.format( bundle.getString( id ), (Object[]) args );
    if ( withId )
    {
      text = m_facility.toUpperCase() + "-" + id + ": " + text;
    }
    return text;
  }
}
