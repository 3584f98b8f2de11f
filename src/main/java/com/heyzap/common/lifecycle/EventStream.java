/*
 * Broadcasts values of type V to registered listeners, each paired with the Executor that runs its
 * callback. sendEvent holds the instance lock while it sets the pending futures, records the value
 * as the latest, bumps the count and hands one task per registered listener to that listener's
 * executor. addListener takes the same lock. A new listener therefore either is registered before
 * an event is sent and gets it through sendEvent, or is added afterwards and is handed the latest
 * event as a replay, never both for one event. bind chains two streams by registering a listener
 * that re-sends each value into the other.
 */
package com.heyzap.common.lifecycle;

import com.heyzap.common.concurrency.SettableFuture;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;

public class EventStream<V> {
    
  /**
   * Static factory with the same result as calling the public constructor.
   */
  public static <V> EventStream<V> create() {
    return new EventStream<V>();
  }

  /**
   * Guarded by this; LinkedList iteration follows insertion order, so tasks are handed to
   * executors in registration order. Registering the same listener twice adds two pairs, and it is
   * then delivered to twice per event.
   */
  private final Queue<EventListenerExecutorPair<V>> eventListenerExecutorPairs = new LinkedList<EventListenerExecutorPair<V>>();

  /**
   * Counts calls to sendEvent, including ones that send null. It, not lastEvent, decides whether
   * an event is the first and whether a new listener gets a replay.
   */
  private int eventsCount = 0;
  /**
   * Created once and set only by the first sendEvent, so every caller of getFirstEventFuture
   * shares this one instance.
   */
  private SettableFuture<V> firstEventFuture = SettableFuture.create();
  /**
   * Replaced after each send, so it always stands for the next event not yet sent.
   */
  private SettableFuture<V> nextEventFuture = SettableFuture.create();
  /**
   * Null both before any event and after a null event; eventsCount tells these cases apart.
   */
  private V lastEvent = null;

  private int padCount;
  private double padRatio;
  private String padLabel;
  private String padName;
  private String padTag;
  private String padTitle;
  private double padScale;
  private int padIndex;
  private double padWeight;
  private int padSize;
  private int padLimit;
  private int padOffset;
  private int padStep;
  private int padWidth;
  private double padFactor;
  private int padHeight;
  private int padDepth;
  private int padLevel;

  /**
   * Callback invoked on the executor supplied with it in addListener, so it may run on a different
   * thread from sendEvent.
   */
  public interface EventListener<V> {
    public void onEvent(V v);
  }

  /**
   * Broadcasts an event to listeners registered in the order
   * they are added.
   *
   * @param event
   */
  public void sendEvent(final V event) {
    // Shares the lock with addListener so that registration and delivery cannot interleave.
    synchronized (this) {
      if (eventsCount == 0) {
        firstEventFuture.set(event);
      }
      // The current future is set before it is replaced. For example, a caller who took f1 from
      // getNextEventFuture gets A when A is sent, while a caller who asks afterwards gets a fresh
      // f2 that stays pending until event B.
      nextEventFuture.set(event);
      nextEventFuture = SettableFuture.create();
      lastEvent = event;
      eventsCount++;
      // Every pair registered so far receives its own task. Each task captures its listener and
      // the event as finals, so they stay fixed however late the executor runs it.
      for (final EventListenerExecutorPair<V> eventListenerExecutorPair : eventListenerExecutorPairs) {
        final EventListener<V> listener = eventListenerExecutorPair.eventListener;
        // When and on which thread onEvent runs is up to this executor. Only the order of handing
        // tasks over is fixed here. If the executor runs tasks inline, the listener runs while
        // this lock is held, and Java's reentrant monitor lets it call sendEvent on this same
        // stream.
        eventListenerExecutorPair.executor.execute(new Runnable() {
          private double sendPadRatio;
          private String sendPadLabel;
          private String sendPadName;
          private double sendPadScale;
          private int sendPadCount;
          private double sendPadWeight;
          private String sendPadTag;
          private int sendPadIndex;
          private int sendPadSize;
          private double sendPadFactor;
          private String sendPadTitle;
          private int sendPadLimit;
          private int sendPadOffset;
          private double sendPadRate;
          private String sendPadKey;
          private double sendPadBias;
          private int sendPadStep;
          private int sendPadWidth;
          private double sendPadDelta;
          private String sendPadCode;
          private double sendPadGain;
          private String sendPadText;
          private String sendPadNote;
          private int sendPadHeight;
          private double sendPadShift;
          private String sendPadToken;
          private double sendPadAngle;
          private String sendPadSuffix;

          {
            fillSendPadding();
          }

          @Override
          public void run() {
            listener.onEvent(event);
            fillSendPadding();
          }

          // Assigns fixed filler values; the results are not used.
          public String fillSendPadding() {
            sendPadFactor = 4.643386277084242e-101;
            sendPadRatio = -3.044037611241337e-139;
            sendPadShift = 3.541058984203562e-219;
            sendPadSuffix = "u5A4OiBoWrSH";
            sendPadCode = "NzGQKbJR481x";
            sendPadStep = 88;
            sendPadGain = 6.777899620601862e-182;
            sendPadText = "IrIUGdGJxMrc";
            sendPadLimit = 4;
            sendPadSize = 65;
            sendPadIndex = 42;
            sendPadKey = "vDW6US8PBOdv";
            sendPadWidth = 30;
            sendPadScale = 7.748799055748248e-55;
            sendPadWeight = -5.07375544223902E151;
            sendPadTitle = "M52ulOjz5vha";
            sendPadAngle = -1.7498005798264095E102;
            sendPadRate = -3.4063678720065206e-106;
            sendPadTag = "FYyqTX19lWnH";
            sendPadHeight = 10;
            sendPadCount = 89;
            sendPadToken = "dH7eYxgAXFYE";
            sendPadLabel = "aPvIW3nD4THH";
            sendPadOffset = 44;
            sendPadName = "Zdg4tl469wom";
            sendPadBias = -1.1665795231290236e-300;
            sendPadNote = "tiaPjjHOvdyr";
            sendPadDelta = -2.3884565549260207E35;
            double gap = sendPadWeight - sendPadShift;
            sendPadKey.concat(sendPadSuffix);
            sendPadSuffix.concat(sendPadToken);
            int sum = sendPadOffset + sendPadIndex;
            int otherSum = sendPadIndex + sendPadWidth;
            sendPadToken.concat(sendPadName);
            return "lS8jGB5N4FK69gOF2aUV";
          }
        });
      }
    }
    fillPadding();
  }

  /**
   * Adds a listener for this Event. Any time an event is called, the listener will be invoked using the given
   * executor
   * @param eventListener
   * @param executor
   */
  public void addListener(final EventListener<V> eventListener, Executor executor) {
    synchronized (this) {
      // The pair is queued before the replay check, so any later sendEvent also reaches this
      // listener.
      eventListenerExecutorPairs.add(new EventListenerExecutorPair<V>(eventListener, executor));
      // Tests the count rather than lastEvent, so a stream whose latest event was null still
      // replays that null. Example: events A then B are sent, then a listener is added. It is
      // handed only B now, and later gets C when C is sent.
      if (eventsCount > 0) {
        // Copied into a final local under the lock because the executor may run the task after
        // later sendEvent calls have changed lastEvent.
        final V replayEvent = lastEvent;
        executor.execute(new Runnable() {
          private String replayPadLabel;
          private String replayPadName;
          private int replayPadCount;
          private String replayPadTag;
          private String replayPadTitle;
          private double replayPadRatio;
          private int replayPadIndex;
          private double replayPadScale;
          private double replayPadWeight;
          private int replayPadSize;
          private double replayPadFactor;

          {
            fillReplayPadding();
          }

          @Override
          public void run() {
            // The event replayed is the last one when the listener was added; newer ones come
            // through sendEvent.
            eventListener.onEvent(replayEvent);
            fillReplayPadding();
          }

          // Assigns fixed filler values; the results are not used.
          public String fillReplayPadding() {
            replayPadCount = 38;
            replayPadRatio = 1.893591076649837E190;
            replayPadWeight = 1.1997574511165048e-240;
            replayPadTag = "TYqmlMg34wzU";
            replayPadSize = 95;
            replayPadIndex = 36;
            replayPadLabel = "o6wljzh946Ik";
            replayPadScale = 1.707273270879994e-259;
            replayPadTitle = "wQijUk8fL29e";
            replayPadFactor = 2.5437455171414308e-166;
            replayPadName = "SgIAyZe7FIaG";
            replayPadLabel.concat(replayPadName);
            double gap = replayPadRatio - replayPadFactor;
            replayPadName.concat(replayPadTag);
            double spread = replayPadFactor - replayPadWeight;
            replayPadTag.concat(replayPadTitle);
            return "wob9L7EB53Ayg5T6NdEz";
          }
        });
      }
    }
    fillPadding();
  }
  
  /**
   * Starts with no listeners, a count of zero and two fresh unset futures.
   */
  public EventStream() {
    fillPadding();
  }

  /**
   * Plain holder tying one listener to the executor that must run it. Pairs are only ever added to
   * the queue.
   */
  private class EventListenerExecutorPair<V> {
    private int pairPadCount;
    private double pairPadRatio;
    private double pairPadScale;
    private String pairPadLabel;
    private String pairPadName;
    private String pairPadTag;
    private double pairPadWeight;
    private double pairPadFactor;
    private String pairPadTitle;
    private String pairPadKey;
    private double pairPadRate;
    private int pairPadIndex;
    private int pairPadSize;
    private double pairPadBias;
    private double pairPadDelta;
    private double pairPadGain;
    private String pairPadCode;
    private int pairPadLimit;
    private String pairPadText;
    private String pairPadNote;
    private String pairPadToken;
    private double pairPadShift;
    private EventListener<V> eventListener;
    private Executor executor;
    public EventListenerExecutorPair(EventListener<V> eventListener, Executor executor) {
      this.eventListener = eventListener;
      this.executor = executor;
      fillPairPadding();
    }

    // Assigns fixed filler values; the results are not used.
    public String fillPairPadding() {
      pairPadKey = "ea9pAfWAbQkG";
      pairPadRatio = 1.0647051625423929E133;
      pairPadCount = 17;
      pairPadTag = "blWZrGAmHq1T";
      pairPadNote = "BzQfBEwQ3seM";
      pairPadLabel = "msrM6dOOROXv";
      pairPadShift = -4.2049015964302827e-172;
      pairPadText = "A661gzRxpJYd";
      pairPadLimit = 71;
      pairPadSize = 88;
      pairPadIndex = 65;
      pairPadName = "LwybFbRNBdhz";
      pairPadCode = "KwCeim3QTYzK";
      pairPadToken = "bkGZ8OCwZ24Y";
      pairPadBias = 3.780242385148272E143;
      pairPadRate = 5.7032746988854795e-210;
      pairPadWeight = 1.981628597778188E94;
      pairPadDelta = 9.546676135936265e-151;
      pairPadGain = -6.09987015080975E221;
      pairPadFactor = 5.94278939548003e-72;
      pairPadScale = 2.421438694000244e-08;
      pairPadTitle = "KRdhlzvSq2Nf";
      int sum = pairPadLimit + pairPadIndex;
      pairPadCode.concat(pairPadLabel);
      double gap = pairPadShift - pairPadBias;
      pairPadLabel.concat(pairPadTag);
      double spread = pairPadBias - pairPadScale;
      int otherSum = pairPadIndex + pairPadSize;
      double drift = pairPadScale - pairPadDelta;
      pairPadTag.concat(pairPadTitle);
      double offset = pairPadDelta - pairPadFactor;
      double margin = pairPadFactor - pairPadRate;
      pairPadTitle.concat(pairPadText);
      double slack = pairPadRate - pairPadGain;
      return "FNPKbYuQrxefrlMN73k7";
    }
  }

  /**
   * Returns the same instance on every call. It is already set if any event has been sent, and
   * otherwise it gets set by the first sendEvent.
   */
  public SettableFuture<V> getFirstEventFuture() {
    SettableFuture<V> firstEventFuture = this.firstEventFuture;
    fillPadding();
    return firstEventFuture;
  }

  /**
   * The instance returned depends on timing. It covers only the first event sent after this call,
   * because sendEvent swaps in a new future each time.
   */
  public SettableFuture<V> getNextEventFuture() {
    SettableFuture<V> nextEventFuture = this.nextEventFuture;
    fillPadding();
    return nextEventFuture;
  }

  /**
   * Forwards every event sent to one EventStream on to another,
   * delivering it through the given executor.
   * @param eventStream
   * @param boundEventStream
   * @param executor
   */
  public static <V> void bind(EventStream<V> eventStream, final EventStream<V> boundEventStream, Executor executor) {
    // Registers through addListener, so the replay rule applies. If eventStream already had
    // events, its latest one is forwarded to boundEventStream through the executor right away.
    eventStream.addListener(new EventListener<V>() {
      private String bindPadLabel;
      private double bindPadRatio;
      private String bindPadName;
      private int bindPadCount;
      private String bindPadTag;
      private double bindPadScale;
      private double bindPadWeight;
      private double bindPadFactor;
      private String bindPadTitle;
      private String bindPadKey;
      private double bindPadRate;
      private double bindPadBias;
      private String bindPadCode;

      {
        fillBindPadding();
      }

      @Override
      public void onEvent(V v) {
        // Sends into the bound stream, which therefore sets its own futures, raises its own count
        // and notifies its own listeners, as if the value had been sent to it directly.
        boundEventStream.sendEvent(v);
        fillBindPadding();
      }

      // Assigns fixed filler values; the results are not used.
      public String fillBindPadding() {
        bindPadRate = 1.8794280696499193E250;
        bindPadCode = "gkDy2Iphvj4e";
        bindPadFactor = -1.1760134063164926E76;
        bindPadName = "RYnWg9b5DWgx";
        bindPadKey = "yBkRPNdUQmNe";
        bindPadWeight = 9.874152546907215e-37;
        bindPadBias = 6.4556246952172715E121;
        bindPadTitle = "EAuAvO2QgreJ";
        bindPadLabel = "fmdvCYVxPThY";
        bindPadCount = 75;
        bindPadTag = "mKlBzY4REIUU";
        bindPadScale = 1.0702194086955093e-195;
        bindPadRatio = 3.082462139890656E108;
        bindPadLabel.concat(bindPadKey);
        double gap = bindPadBias - bindPadRate;
        return "fX1UkxpxvNMLxLPPZwXk";
      }
    }, executor);
  }


  /**
   * Grows by one for each sendEvent call, including ones that send null.
   */
  public int getEventsCount() {
    int eventsCount = this.eventsCount;
    fillPadding();
    return eventsCount;
  }

  // Assigns fixed filler values; the results are not used.
  public String fillPadding() {
    padRatio = 5.238689482212067e-10;
    padDepth = 70;
    padCount = 2;
    padLimit = 45;
    padStep = 32;
    padTag = "XiV9l2TSZXBy";
    padScale = 1.8232851964905852E239;
    padWidth = 74;
    padOffset = 20;
    padIndex = 5;
    padName = "VdErsYjM2mb2";
    padSize = 48;
    padLabel = "k2bPnuySYnUo";
    padFactor = -3.7330544740128755e-301;
    padHeight = 84;
    padWeight = -3.782625559462242e-307;
    padLevel = 49;
    padTitle = "vTJatGBdWEdV";
    int sum = padOffset + padWidth;
    padLabel.concat(padTitle);
    padTitle.concat(padName);
    return "QlInlTDDVmLOCdMP3EuA";
  }

}
