/*
 * Passes the current Alog time, or 0 when no Alog is set, to each non-null listener in
 * EventDispatcher.listeners, then waits fifteen seconds before reporting the stored endpoint and
 * tag.
 */
package unnamed;

import com.ad.android.alog.Alog;

import java.util.Queue;

public class DelayedReportTask implements Runnable
{
	public final String endpoint;
	public final String tag;

	public DelayedReportTask(Queue queue, String endpoint, String tag){
		this.endpoint = endpoint;
		this.tag = tag;
	}

	@Override
	public void run()
	{
		for(UploadListener listener: EventDispatcher.listeners){
			if(listener != null){
				Alog alog = BundleUtils.alog;
				listener.onReport(alog != null? alog.getTime():0L);
			}
		}

		// An interrupt ends the 15,000 ms wait early, and the report still runs.
		try{ Thread.sleep(15 * 1000); }catch(Exception e){}
		EventDispatcher.report(endpoint, tag);
	}
}
