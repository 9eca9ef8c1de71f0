package resumption;

import result.ResultKt;

import resume.ResumeContext;

import continuation.AbstractResumer;

public final class IdentityResume extends AbstractResumer {
    public IdentityResume(ResumeContext resumeContext) {
        super(resumeContext);
    }

    @Override
    public final Object process(Object value) {
        ResultKt.checkResult(value);
        return value;
    }
}
