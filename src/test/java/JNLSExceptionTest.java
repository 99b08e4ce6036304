/*
 * Checks that JNLSException keeps an error code passed to its constructor and falls back to
 * EC_UNKNOWN when it gets none, whether or not it also gets a message.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class JNLSExceptionTest
{
  @Test
  public void keepsTheGivenCodeElseUnknown()
  {
    assertEquals(JNLSException.EC_ORAVERSNOTSUPP,
                 new JNLSException(JNLSException.EC_ORAVERSNOTSUPP).getExCode());
    // The constructor that takes a message and a code must keep both, so getMessage and getExCode
    // answer independently of each other.
    JNLSException withMessage = new JNLSException("msg", JNLSException.EC_INTERNAL);
    assertEquals(JNLSException.EC_INTERNAL, withMessage.getExCode());
    assertEquals("msg", withMessage.getMessage());
    assertEquals(JNLSException.EC_UNKNOWN, new JNLSException().getExCode());
    assertEquals(JNLSException.EC_UNKNOWN, new JNLSException("msg").getExCode());
  }
}
