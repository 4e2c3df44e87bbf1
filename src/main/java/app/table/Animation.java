package app.table;

/**
 * An animation run on a {@link Timer2}: from start on it gets the elapsed fraction of its duration,
 * 0 on the first tick and 1 on the last, after which it stops.
 */
public abstract class Animation {
   private final Timer2 timer;
   private final long duration;
   private long startTime;

   protected Animation(Timer2 timer, long duration) {
      this.timer = timer;
      this.duration = duration;
   }

   public void start() {
      startTime = -1;
      timer.add(this);
   }

   public void stop() {
      timer.remove(this);
   }

   public abstract void update(double percent);

   /**
    * One tick of the timer at the given time.
    */
   void step(long now) {
      if (startTime < 0) {
         startTime = now;
      }
      long elapsed = now - startTime;
      double percent = elapsed >= duration ? 1.0 : elapsed / (double) duration;
      update(percent);
      if (percent >= 1.0) {
         stop();
      }
   }
}
