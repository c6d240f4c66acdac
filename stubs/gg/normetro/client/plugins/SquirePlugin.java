// Stand-in for the task framework's plug-in base class (host code that cannot be had here).
package gg.normetro.client.plugins;

import com.google.inject.Injector;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import lombok.Getter;
import lombok.Setter;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
	@Inject
	private Injector injector;
	@Inject
	private EventBus eventBus;
	@Getter
	private TaskManager manager;
	@Getter
	private Instant started;
	@Getter
	@Setter
	private boolean paintDisabled;
	private final List<Task> registered = new ArrayList<>();

	protected abstract Class<?>[] tasks();

	protected void onStart()
	{
	}

	protected void onStop()
	{
	}

	@Override
	public void startUp()
	{
		List<Task> tasks = new ArrayList<>();
		for (Class<?> type : tasks())
		{
			Task task = (Task) injector.getInstance(type);
			tasks.add(task);
			if (type.getAnnotation(TaskDesc.class).register())
			{
				eventBus.register(task);
				registered.add(task);
			}
		}
		manager = new TaskManager(tasks);
		started = Instant.now();
		onStart();
	}

	@Override
	public void shutDown()
	{
		onStop();
		registered.forEach(eventBus::unregister);
		registered.clear();
	}
}
