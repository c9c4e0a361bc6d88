/*
 * Holds a per-thread record of user id, session id, request string and an iDo value, each reached
 * through static accessors. Setters and most getters go through getContext, which creates and
 * stores an instance for the calling thread on first use. Values set on one thread are never seen
 * by another, and they stay until reset or overwritten.
 */
package com.elbedor.contentnode.runtime;

public class RuntimeContext {
  
  protected RuntimeContext() {}
  
  protected final static ThreadLocal CURRENTCONTEXT = new ThreadLocal();
  
  public static int getUserId() {
    Object o=CURRENTCONTEXT.get();
    // Reads the slot without creating a context, so a thread that never touched it gets -1 and
    // nothing is stored.
    return (o instanceof RuntimeContext) ? ((RuntimeContext) o).userId : -1;
  }
  
  public static void setUserId(int userId) {
    RuntimeContext rc=getContext();
    rc.userId=userId;
  }
  
  public static String getSessionId() {
    return getContext().sessionId;
  }
  
  public static void setSessionId(String sessionId) {
    RuntimeContext rc=getContext();
    rc.sessionId=sessionId;
  }
  
  public static String getRequest() {
    return getContext().request;
  }
  
  public static void setRequest(String request) {
    RuntimeContext rc=getContext();
    rc.request=request;
  }
  
  public static void setDo(int iDo) {
    RuntimeContext rc=getContext();
    rc.iDo=iDo;
  }
  
  public static int getDo() {
    return getContext().iDo;
  }
  
  /**
   * Keeps the thread's instance and restores the same defaults the field initializers give.
   */
  public static void reset() {
    RuntimeContext rc=getContext();
    rc.iDo=-1;
    rc.request=null;
    rc.sessionId=null;
    rc.userId=-1;
  }

  public static void init() {
  }
  
  protected static RuntimeContext getContext() {
    Object o=CURRENTCONTEXT.get();
    // The instanceof test also catches an empty slot, since null is not an instance.
    if (!(o instanceof RuntimeContext)) {
      o = new RuntimeContext();
      CURRENTCONTEXT.set(o);
    }
    return (RuntimeContext) o;
  }
  
  protected int userId = -1;
  protected String sessionId = null;
  protected String request = null;
  protected int iDo = -1;
  
}
