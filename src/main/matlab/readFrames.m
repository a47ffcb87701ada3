function frames = readFrames(dcmPath)
%READFRAMES Every frame of a DICOM cine loop, as rows x columns x samples x frames.
%   frames = readFrames(dcmPath) decodes the loop with dicomread and reshapes
%   it with the header's Rows, Columns and SamplesPerPixel, since Octave
%   gives a grey loop as rows x columns x frames.
info = dicominfo(dcmPath);
frames = dicomread(dcmPath);
frames = reshape(frames, double(info.Rows), double(info.Columns), double(info.SamplesPerPixel), []);
end
