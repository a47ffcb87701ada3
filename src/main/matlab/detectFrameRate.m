function [frameRate, err] = detectFrameRate(dcmPath)
%DETECTFRAMERATE Frames per second of a DICOM cine loop, from its header.
%   [frameRate, err] = detectFrameRate(dcmPath) gives 1000 / FrameTime (ms)
%   when the header has it, else CineRate, else RecommendedDisplayFrameRate,
%   with err 0. When the header has none of them, frameRate is 0 and err 1.
info = dicominfo(dcmPath);
frameRate = 0;
err = 0;
if isfield(info, 'FrameTime')
    frameRate = 1000 / double(info.FrameTime);
elseif isfield(info, 'CineRate')
    frameRate = double(info.CineRate);
elseif isfield(info, 'RecommendedDisplayFrameRate')
    frameRate = double(info.RecommendedDisplayFrameRate);
else
    err = 1;
end
end
