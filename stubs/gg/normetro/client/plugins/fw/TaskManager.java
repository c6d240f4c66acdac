// Stand-in for the task framework's loop (host code that cannot be had here): one tick at a time,
// the tasks by priority, highest first, until a blocking one acts.
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import lombok.Getter;

public class TaskManager
{
	private final List<Task> tasks;
	/** The name of the last task that acted. */
	@Getter
	private String currentTask;
	private int idleTicks;

	public TaskManager(List<Task> tasks)
	{
		this.tasks = new ArrayList<>(tasks);
		this.tasks.sort(Comparator.comparingInt((Task task) -> desc(task).priority()).reversed());
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}

	/** Runs one tick; the name of the task that acted in it, or null. */
	public String tick()
	{
		if (idleTicks > 0)
		{
			idleTicks--;
			return null;
		}
		String acted = null;
		for (Task task : tasks)
		{
			boolean done = task.run();
			idleTicks += Task.takeSleep();
			if (done)
			{
				acted = currentTask = desc(task).name();
				if (desc(task).blocking())
				{
					break;
				}
			}
		}
		return acted;
	}
}
