// Stand-in for the Facebook SDK's rule download callback (renamed package): keeps the rule file with its task and model.
package rules;

import java.io.File;

public class RuleDownloadCallback implements download.FileDownloader.Callback {
    public final ml.ModelRegistry.ModelTask task;
    public final ml.WeightModel model;
    public volatile File ruleFile;
    public RuleDownloadCallback(ml.ModelRegistry.ModelTask task, ml.WeightModel model) { this.task = task; this.model = model; }
    @Override public void onDownloaded(File file) { ruleFile = file; }
}
